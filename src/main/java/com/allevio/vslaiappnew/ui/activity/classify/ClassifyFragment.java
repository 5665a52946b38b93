/*
 * Shows a two-pane product category browser: top-level categories in a vertical list on the left,
 * and their second- and third-level categories in a three-column grid on the right. Both adapters
 * wrap this fragment's own lists, so every change mutates dataListLeft or dataList and then calls
 * notifyDataSetChanged. Data comes from one POST request made each time the fragment becomes
 * visible; it selects the first category and flattens that category's children into the grid.
 * Tapping a left row moves the selection and rebuilds the grid, and tapping a grid row opens the
 * goods list for that category id.
 */
package com.allevio.vslaiappnew.ui.activity.classify;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ClassifyLeftAdapter;
import com.allevio.vslaiappnew.adapter.ClassifyRightAdapter;
import com.allevio.vslaiappnew.base.BaseFragment;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseMultiBean;
import com.allevio.vslaiappnew.bean.CategoryBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsListAct;
import com.allevio.vslaiappnew.ui.activity.home.goods.SearchGoodsAct;
import com.allevio.vslaiappnew.utils.DialogCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class ClassifyFragment extends BaseFragment {
    /**
     * Top-level categories backing the left adapter. A load marks the first entry selected, and a
     * tap marks only the tapped entry.
     */
    private List<CategoryBean.DataBean> dataListLeft = new ArrayList<>();
    /**
     * Flattened rows for the right grid: each second-level category is followed directly by its
     * third-level children. The type tag on each row lets the adapter and the span lookup tell
     * headers from items.
     */
    private List<BaseMultiBean> dataList = new ArrayList<>();
    private ClassifyLeftAdapter mLeftAdapter;
    private ClassifyRightAdapter mRightAdapter;
    private RecyclerView rvRefreshLeft;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_classify};
    }

    /**
     * initView must run first, because initData uses rvRefreshLeft, which initView looks up.
     */
    @Override
    protected void initializeAdvance() {
        initView();
        initData();
    }

    private void initView() {
        rvRefreshLeft = (RecyclerView) rootView.findViewById(R.id.rvRefreshLeft);
    }

    private void initData() {
        mLeftAdapter = new ClassifyLeftAdapter(dataListLeft);
        rvRefreshLeft.setLayoutManager(new LinearLayoutManager(activity));
        rvRefreshLeft.setAdapter(mLeftAdapter);
        // This handler reads mRightAdapter, which is only assigned further down in initData. That
        // works because taps can only arrive after initData has finished.
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets selected on the tapped row only; for example, tapping position 2 of 4 gives
                // the flags false, false, true, false.
                for (int i = 0; i < dataListLeft.size(); i++) {
                    dataListLeft.get(i).setSelected(position == i);
                }
                mLeftAdapter.notifyDataSetChanged();

                // Rebuilds the grid from scratch for the tapped category, so no rows from the
                // previous selection remain.
                dataList.clear();
                for (CategoryBean.DataBean.SecondCategoryBean secondCategoryBean : dataListLeft.get(position).getSecond_category()) {
                    dataList.add(new BaseMultiBean(Constants.MultiTypeCommon.CATEGORY_SECOND, secondCategoryBean));
                    for (CategoryBean.DataBean.SecondCategoryBean.ThirdCategoryBean thirdCategoryBean : secondCategoryBean.getThird_category()) {
                        dataList.add(new BaseMultiBean(Constants.MultiTypeCommon.CATEGORY_THIRD, thirdCategoryBean));
                    }
                }
                mRightAdapter.notifyDataSetChanged();
                // A category with no second-level children leaves the grid empty, and then the
                // no-data placeholder is shown.
                if (dataList.isEmpty()) {
                    mRightAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                }
            }
        });

        mRightAdapter = new ClassifyRightAdapter(dataList);
        final GridLayoutManager manager = new GridLayoutManager(activity, 3);
        // The grid uses rvRefresh, which this class does not declare and so inherits from
        // BaseFragment.
        rvRefresh.setLayoutManager(manager);
        rvRefresh.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row type decides which bean holds the id: header rows read the second-level
                // bean and item rows the third-level bean. Both open GoodsListAct with the same
                // category_id key.
                if (adapter.getItemViewType(position) == Constants.MultiTypeCommon.CATEGORY_SECOND) {
                    Bundle bundle = new Bundle();
                    bundle.putString("category_id", dataList.get(position).getSecondCategoryBean().getCategory_id());
                    mDataManager.gotoActivity(GoodsListAct.class, bundle);
                }
                if (adapter.getItemViewType(position) == Constants.MultiTypeCommon.CATEGORY_THIRD) {
                    Bundle bundle = new Bundle();
                    bundle.putString("category_id", dataList.get(position).getThirdCategoryBean().getCategory_id());
                    mDataManager.gotoActivity(GoodsListAct.class, bundle);
                }
            }
        });
        mRightAdapter.bindToRecyclerView(rvRefresh);
        // Second-level headers span the full row, third-level items take one column
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Three spans fill a row. For example, a header with four children lays out as the
                // header alone, then three children, then the fourth child on a new row, because
                // the next header cannot fit beside it. Unknown types fall back to a full row.
                switch (mRightAdapter.getItemViewType(position)) {
                    case Constants.MultiTypeCommon.CATEGORY_SECOND:
                        return 3;
                    case Constants.MultiTypeCommon.CATEGORY_THIRD:
                        return 1;
                }
                return 3;
            }
        });
    }

    // 获取商品分类数据
    private void getCategory() {
        OkGo.<CategoryBean>post("https://www.shop.example/wapapi/goods/categoryInfo")//
                .tag(activity)//
                .execute(new DialogCallback<CategoryBean>(activity, new TypeToken<CategoryBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<CategoryBean> response) {
                        // Only a non-negative code counts as success; any other code leaves both
                        // lists with their previous content.
                        if (response.body().getCode() >= 0) {
                            dataListLeft.clear();
                            dataListLeft.addAll(response.body().getData());
                            // Guards both the first-entry selection and the flattening below. An
                            // empty response therefore clears both panes and shows the
                            // placeholder.
                            if (dataListLeft.size() > 0) {
                                dataListLeft.get(0).setSelected(true);
                            }
                            mLeftAdapter.notifyDataSetChanged();

                            dataList.clear();
                            if (dataListLeft.size() > 0) {
                                // Flattens the first category exactly as a left tap does, so the
                                // grid matches the selection set above.
                                for (CategoryBean.DataBean.SecondCategoryBean secondCategoryBean : response.body().getData().get(0).getSecond_category()) {
                                    dataList.add(new BaseMultiBean(Constants.MultiTypeCommon.CATEGORY_SECOND, secondCategoryBean));
                                    for (CategoryBean.DataBean.SecondCategoryBean.ThirdCategoryBean thirdCategoryBean : secondCategoryBean.getThird_category()) {
                                        dataList.add(new BaseMultiBean(Constants.MultiTypeCommon.CATEGORY_THIRD, thirdCategoryBean));
                                    }
                                }
                            }
                            mRightAdapter.notifyDataSetChanged();
                            if (dataList.isEmpty()) {
                                mRightAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                        }
                    }
                });
    }

    /**
     * Opens goods search, passing type goods. ButterKnife calls this through the generated binder,
     * with debouncing.
     */
    @OnClick(R.id.tvSearch)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "goods");
        mDataManager.gotoActivity(SearchGoodsAct.class, bundle);
    }

    /**
     * Reloads the categories whenever this fragment is shown.
     *
     * @param hidden if hidden is {@code false} this fragment show
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // getCategory is private and called only here, so nothing is fetched until the fragment
        // goes from hidden to shown.
        if (!hidden) {
            getCategory();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base view exists attaches the tvSearch click handler; onDestroyView
        // undoes it with unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
