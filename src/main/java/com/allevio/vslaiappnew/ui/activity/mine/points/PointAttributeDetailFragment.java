/*
 * Shows a goods item's attribute list. The item id comes from the fragment arguments, and one POST
 * request fetches that item's attributes. The rows are appended to the inherited dataList and
 * shown in a vertical list with one-pixel divider lines. initializeAdvance runs initView before
 * initData, so the id and adapter exist before the request is sent and before its callback touches
 * the adapter.
 */
package com.allevio.vslaiappnew.ui.activity.mine.points;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.PointsAttributeAdapter;
import com.allevio.vslaiappnew.base.BaseFragment;
import com.allevio.vslaiappnew.bean.PointAttributeBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 *商品详情
 */

public class PointAttributeDetailFragment extends BaseFragment {
    private String goodId;
    /**
     * Stores the id under the "goodId" key, which initView reads back.
     */
    public static PointAttributeDetailFragment newInstance(String goodId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodId", goodId);
        PointAttributeDetailFragment fragment = new PointAttributeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_attribute_detail};
    }


    @Override
    protected void initializeAdvance() {

      // Order matters: the request callback calls mAdapter.notifyDataSetChanged, so the adapter
      // must be created first.
      initView();
      initData();
    }

    private void initView() {
        // Without arguments, or without the key, goodId stays null and the request is still sent
        // with it.
        if(getArguments()!= null){
            goodId = getArguments().getString("goodId");
        }

      mAdapter= new PointsAttributeAdapter(dataList);
      rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).
              colorResId(R.color.Line).
              size(1).
              build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);

    }

    private void initData() {
        OkGo.<PointAttributeBean>post("https://www.shop.example/wapapi/addons/execute/addons/integral/controller/integral/action/goodsAttribute")
                .tag(activity)
                .params("goods_id",goodId)
                .execute(new DialogCallback<PointAttributeBean>(activity,new TypeToken<PointAttributeBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<PointAttributeBean> response) {
                        // A code of zero or more counts as success and the rows are appended, not
                        // replaced; a negative code leaves the list unchanged.
                        if (response.body().getCode()>=0){
                            dataList.addAll(response.body().getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });



    }


}
