package com.allevio.vslaiappnew.adapter;

import android.view.View;

import com.allevio.vslaiappnew.views.XMarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the pages of an XMarqueeView: one child view per item, created by onCreateView and
 * filled by onBindView.
 */
public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;

    /**
     * Keeps the caller's list; null gives an empty one.
     */
    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getItemCount() {
        return mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
