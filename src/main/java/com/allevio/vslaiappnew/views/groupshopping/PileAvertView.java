/*
 * Shows a row of round avatars from a list of URLs, each new view loading its image through
 * loadHeaderImage, with every avatar after the first pulled left over the one before it. The two
 * shorter setAvertImages overloads fill in the defaults of 5 avatars and 30 dp and pass them to
 * the three-argument one. That overload removes all children and builds the row again on every
 * call.
 */
package com.allevio.vslaiappnew.views.groupshopping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.allevio.vslaiappnew.utils.Utils;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

/**
 * 叠加显示的头像列表（拼团成员）：圆形头像从左到右排开，后一个压住前一个的一部分
 */
public class PileAvertView extends LinearLayout {

    private static final int DEFAULT_MAX = 5;      // 默认最多显示的头像数
    private static final int DEFAULT_SIZE_DP = 30; // 默认头像大小（dp）

    public PileAvertView(Context context) {
        super(context);
        init();
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PileAvertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 设置头像（最多显示5个，30dp）
     */
    public void setAvertImages(List<String> urls) {
        setAvertImages(urls, DEFAULT_MAX);
    }

    /**
     * 设置头像，最多显示max个（30dp）
     */
    public void setAvertImages(List<String> urls, int max) {
        setAvertImages(urls, max, DEFAULT_SIZE_DP);
    }

    /**
     * 设置头像，最多显示max个，每个头像sizeDp大小
     */
    public void setAvertImages(List<String> urls, int max, int sizeDp) {
        // Clearing first means each call replaces the earlier avatars, so a null list leaves the
        // row empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = Utils.dip2px(getContext(), sizeDp);
        // Each avatar after the first moves left by a third of its size, under the next one.
        int overlap = size / 3;
        // Stops at whichever is smaller, the list size or max; a max of zero or less shows no
        // avatars.
        for (int i = 0; i < urls.size() && i < max; i++) {
            HttpImageView imageView = new HttpImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // Example: if Utils.dip2px turns 30 dp into 60 px, overlap is 20 px, so each later
                // avatar starts 40 px after the start of the one before it.
                params.leftMargin = -overlap;
            }
            addView(imageView, params);
            // The view is added with its size before its image load starts.
            imageView.loadHeaderImage(urls.get(i));
        }
    }
}
