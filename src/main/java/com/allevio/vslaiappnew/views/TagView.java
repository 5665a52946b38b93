/*
 * Lays out one TextView per TagBean in rows that wrap when the next tag would pass the right edge,
 * with the same 10dp gap between tags and between rows. Selection is stored in each bean's own
 * select flag, so clicks change the caller's objects, and refreshTags restyles child i from bean
 * i. onMeasure and onLayout apply the same wrap rule, so the measured height matches the laid-out
 * rows. In search mode a click is only reported; otherwise it toggles selection, either single or
 * multiple.
 */
package com.allevio.vslaiappnew.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allevio.vslaiappnew.bean.TagBean;
import com.allevio.vslaiappnew.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签控件：标签按行排列，放不下时换行；点击切换选中状态（选中状态保存在TagBean里）
 */
public class TagView extends ViewGroup {

    /**
     * Held by reference, not copied; child views are created in the same order as the list.
     */
    private List<TagBean> mDataList = new ArrayList<>();
    private boolean isMuch = false;    // 是否多选
    private boolean isSearch = false;  // 是否为搜索标签（只回调点击，不保留选中状态）
    private OnTagClickListener mOnTagClickListener;
    private int mSpacing;  // 标签间距

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mSpacing = Utils.dip2px(getContext(), 10);
    }

    public interface OnTagClickListener {
        void onTagClick(TagBean tag);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * 设置是否多选：多选时每个标签单独切换，单选时选中一个会取消其他的
     */
    public void isMuch(boolean isMuch) {
        // Only later clicks read this flag; switching to single choice does not clear tags that
        // are already selected.
        this.isMuch = isMuch;
    }

    /**
     * 设置是否为搜索标签
     */
    public void isSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    /**
     * 设置标签数据，按每个TagBean的选中状态显示
     */
    public void setDataList(List<TagBean> dataList) {
        // A null list shows no tags.
        mDataList = dataList == null ? new ArrayList<TagBean>() : dataList;
        // All children are rebuilt from scratch on every call.
        removeAllViews();
        for (int i = 0; i < mDataList.size(); i++) {
            final TagBean tagBean = mDataList.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(tagBean.getTitle());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(Utils.dip2px(getContext(), 12), Utils.dip2px(getContext(), 5), Utils.dip2px(getContext(), 12), Utils.dip2px(getContext(), 5));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tagBean);
                }
            });
            addView(tv);
        }
        refreshTags();
    }

    private void onTagClicked(TagBean tagBean) {
        if (!isSearch) {
            // The new state is computed before the other tags are cleared, so in single choice,
            // tapping the selected tag leaves no tag selected, while tapping another tag selects
            // only that one.
            boolean select = !tagBean.isSelect();
            if (!isMuch && select) {
                for (TagBean bean : mDataList) {
                    bean.setSelect(false);
                }
            }
            tagBean.setSelect(select);
            refreshTags();
        }
        // The listener runs in both modes, after the flags change, so it sees the new state.
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagBean);
        }
    }

    /**
     * Selected tags are red on a light red ground with a red border, the others dark on grey.
     */
    private void refreshTags() {
        // Stops at whichever is shorter, the child count or the list size.
        for (int i = 0; i < getChildCount() && i < mDataList.size(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean select = mDataList.get(i).isSelect();
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(Utils.dip2px(getContext(), 3));
            if (select) {
                bg.setColor(Color.parseColor("#FFF0F0"));
                bg.setStroke(Utils.dip2px(getContext(), 1), Color.parseColor("#FF454E"));
                tv.setTextColor(Color.parseColor("#FF454E"));
            } else {
                bg.setColor(Color.parseColor("#F5F5F5"));
                // The unselected stroke uses the fill colour, so every tag keeps the same 1dp
                // stroke and only the colours change.
                bg.setStroke(Utils.dip2px(getContext(), 1), Color.parseColor("#F5F5F5"));
                tv.setTextColor(Color.parseColor("#333333"));
            }
            tv.setBackground(bg);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, nothing wraps and all tags share one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxLineWidth), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag that does not fit after the tags already on the line starts a new line.
            if (lineWidth > 0 && lineWidth + mSpacing + w > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight + mSpacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? mSpacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        // The last row is added without a trailing gap; with no tags the content height is 0.
        height += lineHeight;
        // An exact width is kept as given; otherwise the width is the widest row plus padding,
        // capped by resolveSize.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the gap after the previous tag, so this test is the same as
            // onMeasure's lineWidth + gap + w > row width, and the rows match.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
