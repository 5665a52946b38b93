package com.allevio.vslaiappnew.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自动向上滚动的RecyclerView（中奖名单跑马灯）
 */
public class MarqueeRecyclerView extends RecyclerView {

    private static final int SCROLL_DELAY = 30;  // 每次滚动的间隔（毫秒）
    private static final int SCROLL_STEP = 2;    // 每次滚动的距离（像素）

    private boolean isRunning = false;

    /**
     * Moves the list up a little and posts itself again. When the list cannot scroll further it
     * goes back to the first item; an adapter that reports Integer.MAX_VALUE items never gets there.
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRunning) {
                return;
            }
            if (canScrollVertically(1)) {
                scrollBy(0, SCROLL_STEP);
            } else if (canScrollVertically(-1)) {
                scrollToPosition(0);
            }
            postDelayed(this, SCROLL_DELAY);
        }
    };

    public MarqueeRecyclerView(Context context) {
        super(context);
    }

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void start() {
        if (!isRunning) {
            isRunning = true;
            postDelayed(scrollRunnable, SCROLL_DELAY);
        }
    }

    private void stop() {
        isRunning = false;
        removeCallbacks(scrollRunnable);
    }
}
