/*
 * Fragment base for paged lists, matching the activity version. It inflates the first layout from
 * getLayoutResource once, keeps it in rootView, and reuses it on later onCreateView calls. On
 * every onCreateView it binds ButterKnife, finds the shared views, starts the refresh spinner,
 * then calls initializeAdvance. Paging works the same way: a pull resets mPageIdex to 1, and
 * load-more advances it up to totalPage. mAdapter must be set before initSwipeRefreshLayout.
 * Unlike the activity version, the layout must contain mSwipeRefreshLayout, because initData uses
 * it without a check.
 */
package com.allevio.vslaiappnew.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.utils.AppUtils;

import java.util.ArrayList;

/**
 * T is the item type kept in dataList.
 */
public abstract class BaseListFragment<T extends BaseBean> extends Fragment {
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView rvRefresh;
    protected ArrayList<T> dataList = new ArrayList();

    protected BaseQuickAdapter mAdapter;

    protected DataManager mDataManager;
    /**
     * Page counter that starts at 1. It follows the same rules as BaseListActivity.mPageIdex.
     */
    protected int mPageIdex = 1;
    protected int totalPage = 1;

    protected Context context;
    protected Activity activity;

    private TextView title_baseAct;//标题内容
    private TextView tvSetting;//设置
    protected AppUtils mAppUtils;

    /**
     * Kept across view destruction so that a later onCreateView reuses the same view tree.
     */
    protected View rootView;

    protected abstract int[] getLayoutResource();

    protected abstract void initializeAdvance();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so the fragment expects to be hosted by an
        // Activity. When the argument is null, both fields fall back to getActivity().
        if (context != null) {
            this.context = context;
            this.activity = (Activity) context;
        } else {
            this.context = getActivity();
            this.activity = getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call. Later calls return the cached tree, but still rebind
        // and rerun initView, initData and initializeAdvance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource()[0], container, false);
        }
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        initializeAdvance();
        return rootView;
    }

    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.mSwipeRefreshLayout);
        rvRefresh = (RecyclerView) rootView.findViewById(R.id.rvCommonRefresh);
        title_baseAct = (TextView) rootView.findViewById(R.id.title_baseAct);
        tvSetting = (TextView) rootView.findViewById(R.id.tvSetting);

    }

    /**
     * The spinner turns on immediately and stays on until hideRefresh.
     */
    private void initData() {
        mAppUtils = AppUtils.getInstance(getContext());
        mDataManager = DataManager.getInstance(context);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue, R.color.colorAccent, R.color.colorPrimary);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    protected void setTitle(String str) {
        if (title_baseAct != null) {
            title_baseAct.setText(str);
        }
    }

    protected void setSetting(String str) {
        if (tvSetting != null) {
            tvSetting.setText(str);
        }
    }

    public interface OnSettingClickListener {
        void onClick();
    }

    public void setSettingOnClickListener(final OnSettingClickListener onSettingClickListener) {
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingClickListener.onClick();
            }
        });
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public interface OnRefreshListener {
        void onRefresh(int index);

        void onLoading(int index);
    }

    public void hideRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void hideLoadMore() {
        mAdapter.loadMoreComplete();
    }

    /**
     * mSwipeRefreshLayout and mAdapter must both be set, since neither is checked for null.
     */
    public void initSwipeRefreshLayout(final OnRefreshListener onRefreshListener) {

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPageIdex = 1;
                onRefreshListener.onRefresh(mPageIdex);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With totalPage 3, the request after page 3 makes the counter 4. Since 4 > 3,
                // loadMoreEnd is called and onLoading is not.
                mPageIdex++;
                if (mPageIdex > totalPage) {
                    mAdapter.loadMoreEnd(true);
                    return;
                }
                onRefreshListener.onLoading(mPageIdex);
            }
        }, rvRefresh);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
