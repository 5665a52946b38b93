/*
 * A fragment that shows the rich-text description of a points goods item. The goods id goes in
 * through newInstance's arguments. initializeAdvance runs initView, which reads the id and finds
 * the RichText view, and then initData, which posts the id and renders the returned description.
 */
package com.allevio.vslaiappnew.ui.activity.mine.points;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseFragment;
import com.allevio.vslaiappnew.bean.PointsGoodsDetailBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.views.richtext.RichText;

/**
 *商品详情（图文详情）
 */

public class PointsDetailFragment extends BaseFragment {
    private String goodId;
    private RichText richText;

    /**
     * Stores the goods id under "goodId"; initView reads it back with the same key.
     */
    public static PointsDetailFragment newInstance(String goodId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodId", goodId);
        PointsDetailFragment fragment = new PointsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_points_detail};
    }


    @Override
    protected void initializeAdvance() {

      // initView has to run first, because initData sends goodId and writes into richText, and
      // both are set there.
      initView();
      initData();
    }

    private void initView() {
        if(getArguments()!= null){
            // Without arguments, goodId stays null.
            goodId = getArguments().getString("goodId");
        }
        // This class has no generated ViewBinder, so the view is looked up directly.
        richText = (RichText) rootView.findViewById(R.id.richText);
    }

    /**
     * Loads the same goods detail as the screen and shows its HTML description.
     */
    private void initData() {
        // The request is tagged with the host activity so it can be cancelled by that tag. The
        // TypeToken gives the callback the type to parse the reply into.
        OkGo.<PointsGoodsDetailBean>post("https://www.shop.example/wapapi/addons/execute/addons/integral/controller/integral/action/goodsdetail")
                .tag(activity)
                .params("goods_id",goodId)
                .execute(new DialogCallback<PointsGoodsDetailBean>(activity,new TypeToken<PointsGoodsDetailBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<PointsGoodsDetailBean> response) {
                        // A code of zero or more counts as success; a negative code leaves the
                        // view empty, and no message is shown here.
                        if (response.body().getCode()>=0){
                            // Once the code passes, this assumes data and goods_detail are
                            // present; the HTML description goes straight to RichText.
                            richText.setRichText(response.body().getData().getGoods_detail().getDescription());
                        }
                    }
                });
    }


}
