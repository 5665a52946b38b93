/*
 * Base for fragments. onAttach stores the host context. onCreateView inflates the layout from
 * getLayoutResource()[0] only on first creation, then reuses that view for later creations. On
 * each view creation it binds ButterKnife, finds the shared RecyclerView, fetches AppUtils and
 * DataManager, and then calls the subclass's initializeAdvance. onDestroyView calls
 * EventManager.unregister for the fragment.
 */
package com.allevio.vslaiappnew.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.utils.AppUtils;

import java.util.ArrayList;

/**
 * Describe:通用Fragment的基类，初始化一些用得到的工具类，以及公共属性等等
 * <p>
 */

public abstract class BaseFragment<T extends BaseBean> extends Fragment {

    protected View rootView;
    protected Activity activity;
    protected Context context;

    protected AppUtils mAppUtils;
    protected DataManager mDataManager;
    protected BaseQuickAdapter mAdapter;   // 公共的适配器

    /**
     * Page index starts at 1; nothing here changes it.
     */
    protected int mPageIdex = 1; // 当前页面

    protected RecyclerView rvRefresh;  // 公共的recycleview
    protected TextView tvFooter; // 到底了

    protected ArrayList<T> dataList = new ArrayList<>();  // 公共的数据集合



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fallback uses the host activity if no context arrives.
        if (context != null) {
            this.context = context;
            activity = (Activity) context;
        } else {
            this.context = getActivity();
            activity = getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives onDestroyView, so a recreated view reuses the same tree and all setup
        // below, including initializeAdvance, runs again on it.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource()[0], container, false);
        }
        ButterKnife.bind(this, rootView);

        initView();
        initData();
        initializeAdvance();
        return rootView;
    }

    private void initView(){
        rvRefresh = (RecyclerView) rootView.findViewById(R.id.rvCommonRefresh);
    }

    private void initData(){
        mAppUtils = AppUtils.getInstance(getContext());
        mDataManager = DataManager.getInstance(context);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view destruction, whether or not the subclass registered.
        EventManager.unregister(this);
    }
    /**
     * 加载layout
     *
     * @return 第一项：layout id
     */
    protected abstract int[] getLayoutResource();

    /**
     * 实现个性化的操作
     */
    protected abstract void initializeAdvance();
}
