/*
 * Shows the attributes of one goods item as a vertical list. The goods id comes from the fragment
 * arguments and is posted to the goods attribute endpoint. The returned entries replace the
 * inherited data list behind the adapter. initializeAdvance reads the id before initData builds
 * the list and sends the request, so the request carries whatever id the arguments held.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.GoodsAttributeAdapter;
import com.allevio.vslaiappnew.base.BaseFragment;
import com.allevio.vslaiappnew.bean.GoodsAttributeBean;
import com.allevio.vslaiappnew.utils.DialogCallback;

public class GoodsAttributeFragment extends BaseFragment {
    private String id;

    /**
     * The id goes into the arguments bundle rather than a field, so it is still available after
     * the fragment is recreated.
     */
    public static GoodsAttributeFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        GoodsAttributeFragment fragment = new GoodsAttributeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeAdvance() {
        // Without arguments, id stays null.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        initData();
    }

    private void initData() {
        mAdapter = new GoodsAttributeAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);
        goodsAttribute();
    }

    private void goodsAttribute() {
        OkGo.<GoodsAttributeBean>post("https://www.shop.example/wapapi/goods/goodsAttribute")
                .tag(activity)
                .params("goods_id", id)
                .execute(new DialogCallback<GoodsAttributeBean>(activity, new TypeToken<GoodsAttributeBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GoodsAttributeBean> response) {
                        // Only a non-negative code touches the list; a negative code leaves the
                        // previous rows in place. The empty view is set here, so it can only show
                        // once a successful response has arrived.
                        if (response.body().getCode() >= 0) {
                            dataList.clear();
                            dataList.addAll(response.body().getData());
                            mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
