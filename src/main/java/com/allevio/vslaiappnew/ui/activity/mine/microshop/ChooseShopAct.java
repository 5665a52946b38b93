/*
 * Shows a two-pane category picker: a vertical list of top-level categories on the left and a
 * three-column grid of their second- and third-level categories on the right. getCategory loads
 * the tree, selects the first top-level entry and flattens its children into the grid's rows.
 * Tapping a left entry re-selects and re-flattens the same way. Tapping a third-level cell opens
 * ChooseGoodsListAct with its category_id, and the search label opens SearchGoodsAct. Both
 * adapters keep the list instances created here, so the callbacks clear and refill those lists in
 * place before notifying.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ClassifyLeftAdapter;
import com.allevio.vslaiappnew.adapter.ClassifyRightAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseMultiBean;
import com.allevio.vslaiappnew.bean.CategoryBean;
import com.allevio.vslaiappnew.bean.CategoryBean.DataBean;
import com.allevio.vslaiappnew.bean.CategoryBean.DataBean.SecondCategoryBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.ui.activity.home.goods.SearchGoodsAct;
import com.allevio.vslaiappnew.utils.DialogCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 选择商品
 */
public class ChooseShopAct extends BaseActivity {
    @Bind(R.id.rvRefreshLeft)
    public RecyclerView rvRefreshLeft;
    private ClassifyLeftAdapter mLeftAdapter;
    private ClassifyRightAdapter mRightAdapter;
    /**
     * Top-level categories shown by mLeftAdapter; this instance is refilled, never replaced,
     * because the adapter holds it.
     */
    private List<DataBean> dataListLeft = new ArrayList<>();
    /**
     * Flattened grid rows: each second-level category followed directly by its third-level
     * children, each wrapped with its view type so the grid can tell headers from cells.
     */
    private List<BaseMultiBean> dataList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_micro_choose_shop};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        initData();
    }

    /**
     * Builds both adapters and the grid layout before getCategory runs, so the response has
     * adapters to notify.
     */
    private void initData() {
        mLeftAdapter = new ClassifyLeftAdapter(dataListLeft);
        rvRefreshLeft.setLayoutManager(new LinearLayoutManager(activity));
        rvRefreshLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped row as selected and clears every other row, then redraws
                // the left list.
                for (int i = 0; i < dataListLeft.size(); i++) {
                    dataListLeft.get(i).setSelected(position == i);
                }
                mLeftAdapter.notifyDataSetChanged();
                dataList.clear();

                // Rebuilds the right pane from the tapped category, in the same order as
                // getCategory. For example, second-level A with children a1 and a2, then B with
                // b1, gives rows A, a1, a2, B, b1.
                List<SecondCategoryBean> second = dataListLeft.get(position).getSecond_category();
                for (SecondCategoryBean secondCategoryBean : second) {
                    dataList.add(new BaseMultiBean(Constants.MultiTypeCommon.CATEGORY_SECOND, secondCategoryBean));

                    List<SecondCategoryBean.ThirdCategoryBean> thirdBeanList = secondCategoryBean.getThird_category();
                    for (SecondCategoryBean.ThirdCategoryBean thirdCategoryBean : thirdBeanList) {
                        dataList.add(new BaseMultiBean(Constants.MultiTypeCommon.CATEGORY_THIRD, thirdCategoryBean));
                    }
                }

                mRightAdapter.notifyDataSetChanged();
                // The empty view is set only when the tapped category has no second-level entries;
                // headers alone keep the list non-empty.
                if (dataList.isEmpty()) {
                    mRightAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                }

            }
        });

        mRightAdapter = new ClassifyRightAdapter(dataList);
        // Three columns; the span lookup below decides how rows share them.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        rvRefresh.setLayoutManager(manager);
        rvRefresh.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on second-level headers do nothing; only third-level cells navigate.
                if (adapter.getItemViewType(position) == Constants.MultiTypeCommon.CATEGORY_THIRD) {
                    Bundle bundle = new Bundle();
                    bundle.putString("category_id", dataList.get(position).getThirdCategoryBean().getCategory_id());
                    mDataManager.gotoActivity(ChooseGoodsListAct.class, bundle);
                }
            }
        });
        mRightAdapter.bindToRecyclerView(rvRefresh);
        // Second-level headers span the full row, third-level items take one column
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header returns 3 and fills its row, so a header with four third-level children
                // lays out as one header row, then rows of 3 and 1 cells. Unknown types also take
                // the full row.
                switch (mRightAdapter.getItemViewType(position)) {
                    case Constants.MultiTypeCommon.CATEGORY_SECOND:
                        return 3;
                    case Constants.MultiTypeCommon.CATEGORY_THIRD:
                        return 1;
                    default:
                        return 3;
                }
            }
        });

        // Requested last, so the adapters and listeners exist when the response arrives.
        getCategory();
    }

    /**
     * 获取分类
     */
    private void getCategory() {
        // Tagged with the activity so the request can be cancelled by that tag.
        OkGo.<CategoryBean>post("https://shop.example/wapapi/goods/categoryInfo")
                .tag(activity)
                .execute(new DialogCallback<CategoryBean>(activity, new TypeToken<CategoryBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<CategoryBean> response) {

                        // A code of zero or more counts as success; a negative code leaves both
                        // lists and adapters as they were.
                        if (response.body().getCode() >= 0) {
                            dataListLeft.clear();
                            dataListLeft.addAll(response.body().getData());
                            // Preselects the first top-level category so the right pane matches
                            // the highlighted row.
                            if (dataListLeft.size() > 0) {
                                dataListLeft.get(0).setSelected(true);
                            }
                            mLeftAdapter.notifyDataSetChanged();

                            dataList.clear();
                            if (dataListLeft.size() > 0) {
                                // Reads the children from the response rather than from
                                // dataListLeft; after addAll both start with the same element.
                                List<SecondCategoryBean> second = response.body().getData().get(0).getSecond_category();
                                for (SecondCategoryBean secondCategoryBean : second) {
                                    dataList.add(new BaseMultiBean(Constants.MultiTypeCommon.CATEGORY_SECOND, secondCategoryBean));

                                    List<SecondCategoryBean.ThirdCategoryBean> thirdBeanList = secondCategoryBean.getThird_category();
                                    for (SecondCategoryBean.ThirdCategoryBean thirdCategoryBean : thirdBeanList) {
                                        dataList.add(new BaseMultiBean(Constants.MultiTypeCommon.CATEGORY_THIRD, thirdCategoryBean));
                                    }
                                }
                            }
                            mRightAdapter.notifyDataSetChanged();
                            // Shown when there are no top-level categories or the first one has no
                            // second-level entries.
                            if (dataList.isEmpty()) {
                                mRightAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.tvSearch)
    public void onViewClicked(View view) {
        // Only tvSearch is bound to this method; it passes type "goods" to SearchGoodsAct in the
        // bundle.
        switch (view.getId()) {
            case R.id.tvSearch:
                Bundle bundle = new Bundle();
                bundle.putString("type", "goods");
                mDataManager.gotoActivity(SearchGoodsAct.class, bundle);
                break;
        }
    }
}
