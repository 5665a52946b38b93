/*
 * A horizontally scrolling strip of tabs, one for each page of a ViewPager, built from the
 * adapter's page titles when setViewPager runs; the tabs reflect the adapter as it was at that
 * moment. The strip adds its own listener to the pager. When a page is selected, it highlights the
 * matching tab and scrolls that tab toward the centre, and every pager event is then passed on to
 * the optional listener. Tapping a tab moves the pager, and the resulting selection event does the
 * highlighting.
 */
package com.allevio.vslaiappnew.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 限时抢购的场次指示器：每页一个场次，标题为“场次时间#状态”，分两行显示，选中项高亮
 */
public class BuyingPagerIndicator extends HorizontalScrollView {

    /**
     * Tab width is the screen width divided by this count, so a fifth session and beyond push the
     * strip past the screen and make it scroll.
     */
    private static final int VISIBLE_TAB_COUNT = 4;  // 一屏显示的场次数

    private LinearLayout mTabContainer;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    public BuyingPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    public BuyingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BuyingPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The container is WRAP_CONTENT wide, so it can grow wider than the view and be scrolled; the
     * scroll bar is hidden.
     */
    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(Color.parseColor("#333333"));
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 页面切换监听（在指示器自身处理之后回调）
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // The field is read at each pager event, so the listener may be set before or after
        // setViewPager.
        mListener = listener;
    }

    /**
     * 关联ViewPager：按适配器的页标题建立场次，点击场次切换页面
     */
    public void setViewPager(ViewPager viewPager) {
        // The pager must already have its adapter; otherwise buildTabs finds none and the strip
        // stays empty.
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
        buildTabs();
    }

    private void buildTabs() {
        mTabContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // On a 1080 px screen, 6 sessions give min(6,4)=4, so each tab is 270 px and the strip is
        // 1620 px wide. 2 sessions give 540 px each, filling the width. 0 sessions give
        // max(1,0)=1, which avoids dividing by zero.
        int tabWidth = getResources().getDisplayMetrics().widthPixels / Math.max(1, Math.min(count, VISIBLE_TAB_COUNT));
        for (int i = 0; i < count; i++) {
            // "10:00#抢购中" shows the time on the first line and the status on the second.
            CharSequence title = adapter.getPageTitle(i);
            // The limit of 2 splits only at the first '#', so "a#b#c" gives "a" and "b#c". A title
            // without '#' stays on one line, and a null title becomes an empty tab.
            String[] parts = (title == null ? "" : title.toString()).split("#", 2);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setText(parts.length > 1 ? parts[0] + "\n" + parts[1] : parts[0]);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab does not highlight itself; the pager's onPageSelected callback does.
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabContainer.addView(tab, new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Highlights the pager's current page right away, because no selection event fires for the
        // page already shown.
        select(mViewPager.getCurrentItem());
    }

    /**
     * Highlights the tab at position and scrolls so that it sits in the middle where possible.
     */
    private void select(int position) {
        for (int i = 0; i < mTabContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabContainer.getChildAt(i);
            // Every tab is repainted on each call, so only one stays highlighted.
            tab.setBackgroundColor(i == position ? Color.parseColor("#FF454E") : Color.TRANSPARENT);
        }
        View tab = mTabContainer.getChildAt(position);
        if (tab != null) {
            // The scroll target centres the tab: left 810, width 270 and view width 1080 give 810
            // - 405 = 405. HorizontalScrollView clamps the target to its scroll range, so the
            // first and last tabs stay at the edges.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
