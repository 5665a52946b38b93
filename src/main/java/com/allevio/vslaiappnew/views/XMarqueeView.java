/*
 * Shows an adapter's items one at a time, flipping every 3 seconds with a half-second vertical
 * slide. setAdapter replaces every child and starts flipping only when there are two or more
 * items.
 */
package com.allevio.vslaiappnew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.allevio.vslaiappnew.adapter.XMarqueeViewAdapter;

/**
 * 上下翻动的跑马灯，每页显示适配器的一项
 */
public class XMarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;  // 翻页间隔
    private static final int ANIM_DURATION = 500;   // 翻页动画时长

    private XMarqueeViewAdapter<?> mAdapter;

    public XMarqueeView(Context context) {
        super(context);
        init();
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(FLIP_INTERVAL);
        // The next item comes in from below while the current one leaves upwards.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置适配器：为每一项建好并绑定子View，多于一项时开始翻动
     */
    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        mAdapter = adapter;
        // Flipping stops first, so no flip runs on the old children; with a null adapter or a
        // single item it stays stopped.
        stopFlipping();
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            // Each item gets a fresh view from the adapter, which is bound to its position before
            // being added in order.
            View view = mAdapter.onCreateView(this);
            mAdapter.onBindView(this, view, i);
            addView(view);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
