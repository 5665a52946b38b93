/*
 * Shows the channel profile returned by channelIndex and acts as a menu of channel screens. Setup
 * sets the back button and title, then posts one request whose successful body fills the avatar,
 * name, grade, referrer and join time. Each of the ten rows calls onClick, which builds a Bundle
 * and opens an order list, a goods screen or a management screen. The order-list rows pass a
 * buyType and a title, the two cloud rows pass only buyType, and the rest pass no extras.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.ChannelBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;

/**
 * class:微商中心
 */

public class ChannelCenterAct extends BaseActivity {

    @Bind(R.id.imgHead)
    HttpImageView imgHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvLevel)
    TextView tvLevel;
    @Bind(R.id.tvReferees)
    TextView tvReferees;
    @Bind(R.id.tvTime)
    TextView tvTime;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_channel_center
        };
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("微商中心");


        initData();
    }

    private void initData() {
        // No parameters are sent. Tagging the request with the activity lets OkGo cancel it by
        // that tag.
        OkGo.<ChannelBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/channelIndex")
                .tag(activity)
                .execute(new DialogCallback<ChannelBean>(activity, new TypeToken<ChannelBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ChannelBean> response) {
                        // Only a code of 0 or above counts as success; a negative code leaves
                        // every field at its layout default.
                        if (response.body().getCode() >= 0) {
                            ChannelBean.DataBean data = response.body().getData();
                            imgHead.loadHeaderImage(data.getUser_headimg());
                            mDataManager.setValueToView(tvName, data.getName());
                            mDataManager.setValueToView(tvLevel, "等级: " + data.getChannel_grade_name());
                            // When StringUtil.isBlank reports the referee name as blank, "--" is
                            // shown in its place.
                            mDataManager.setValueToView(tvReferees, "推荐人: " + (StringUtil.isBlank(data.getReferee_name()) ? "--" : data.getReferee_name()));
                            mDataManager.setValueToView(tvTime, "加入时间: " + TimeUtils.millis2YYMMDD(data.getTo_channel_time()));
                        }
                    }
                });
    }


    @OnClick({R.id.llPurchaseOrder, R.id.llPickUpOrder, R.id.llShipmentOrder, R.id.llRetailOrder, R.id.llCloudPurchase, R.id.llCloudPickUp, R.id.llCloudManage, R.id.llBelongingsManage, R.id.llMyPerformance, R.id.llMyTeam})
    public void onClick(View view) {
        // A fresh Bundle is made for each click, so extras from an earlier row never carry into
        // the next screen. Rows that open screens without extras ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //采购订单
            case R.id.llPurchaseOrder:
                // The four order rows share ChannelOrderListAct and differ only in buyType
                // (purchase, pickupgoods, output, retail) and in title.
                bundle.putString("buyType", "purchase");
                bundle.putString("title", "采购订单");
                mDataManager.gotoActivity(ChannelOrderListAct.class, bundle);
                break;
            //提货订单
            case R.id.llPickUpOrder:
                bundle.putString("buyType", "pickupgoods");
                bundle.putString("title", "提货订单");
                mDataManager.gotoActivity(ChannelOrderListAct.class, bundle);
                break;
            //出货订单
            case R.id.llShipmentOrder:
                bundle.putString("buyType", "output");
                bundle.putString("title", "出货订单");
                mDataManager.gotoActivity(ChannelOrderListAct.class, bundle);
                break;
            //零售订单
            case R.id.llRetailOrder:
                bundle.putString("buyType", "retail");
                bundle.putString("title", "零售订单");
                mDataManager.gotoActivity(ChannelOrderListAct.class, bundle);
                break;
            //云采购
            case R.id.llCloudPurchase:
                // Cloud purchase uses the same buyType value as the purchase-order row, but it
                // opens ChannelGoodsAct and sends no title.
                bundle.putString("buyType", "purchase");
                mDataManager.gotoActivity(ChannelGoodsAct.class, bundle);

                break;
            //云提货
            case R.id.llCloudPickUp:
                bundle.putString("buyType", "pickupgoods");
                mDataManager.gotoActivity(ChannelGoodsAct.class, bundle);

                break;
            //云仓库
            case R.id.llCloudManage:
                mDataManager.gotoActivity(ChannelMyWarehouseAct.class);
                break;
            //资产管理
            case R.id.llBelongingsManage:
                mDataManager.gotoActivity(ChannelPropertyManageAct.class);
                break;
            //我的业绩
            case R.id.llMyPerformance:
                mDataManager.gotoActivity(ChannelPerformanceAct.class);
                break;
            //我的团队
            case R.id.llMyTeam:
                mDataManager.gotoActivity(ChannelMyTeamAct.class);
                break;
            // Any other id falls through silently. Only the ten annotated ids are bound, so this
            // branch is not reached through the binder.
            default:
        }
    }
}
