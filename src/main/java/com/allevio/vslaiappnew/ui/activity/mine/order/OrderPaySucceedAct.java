/*
 * Shows the screen that follows a paid order. onCreate binds the views, reads the trade number
 * from the intent and posts it to the pay-result endpoint. When the returned order belongs to a
 * group buy (a record id above zero), the group panel is shown and a second request fills in the
 * member count and up to ten buyer avatars. resultBean is set by the first response and read by
 * the click handler, which opens the order detail, the order list, the group detail or the main
 * screen.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.GroupShoppingDetailBean;
import com.allevio.vslaiappnew.bean.OrderResultBean;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.groupshopping.GroupShoppingDetailAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.views.groupshopping.PileAvertView;

import java.util.ArrayList;
import java.util.List;

/**
 * OrderPaySucceedAct -- 支付成功页
 */
public class OrderPaySucceedAct extends BaseActivity{

    @Bind(R.id.tvContinueShopping)
    TextView mTvContinueShopping;
    @Bind(R.id.tvOrderDetail)
    TextView mTvOrderDetail;
    @Bind(R.id.tvGroupNum)
    TextView tvGroupNum;
    @Bind(R.id.rlGroupDetail)
    RelativeLayout rlGroupDetail;
    @Bind(R.id.pileAvertView)
    PileAvertView pileAvertView;

    /**
     * Set from the intent extra when present; otherwise it stays null when the request is built.
     */
    private String out_trade_no;
    /**
     * Holds nothing until a pay-result response with a non-negative code arrives, so a tap before
     * then finds it null.
     */
    private OrderResultBean.DataBean resultBean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_order_pay_succeed};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("支付成功");
        setBackBtn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before getOrderResult's callbacks write to rlGroupDetail, tvGroupNum
        // and pileAvertView.
        ButterKnife.bind(this);
        if(getIntent().hasExtra("out_trade_no")){
            out_trade_no = getIntent().getStringExtra("out_trade_no");
        }
        getOrderResult();
    }

    @OnClick({R.id.tvContinueShopping, R.id.tvOrderDetail, R.id.tvGroupDetail})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Each case matches one of the three ids in the @OnClick list; the shared bundle carries
        // data only to the two detail screens.
        switch (view.getId()) {
            //继续购物
            case R.id.tvContinueShopping:
                removeAllActivity();
                gotoActivity(MainActivity.class);
                break;
            //查看订单
            case R.id.tvOrderDetail:
                // Falls back to the full order list when the pay result has not arrived or carries
                // no order id; in both branches this screen then finishes.
                if (resultBean != null && resultBean.getOrder_id() != null) {
                    bundle.putString("id", resultBean.getOrder_id());
                    gotoActivity(OrderDetailAct.class,bundle);
                } else{
                    gotoActivity(MineOrderAct.class);
                }
                finish();
                break;
            //拼团详情
            case R.id.tvGroupDetail:
                // The numeric record id becomes a string through concatenation, so 57 gives "57".
                bundle.putString("recordId", resultBean.getGroup_record_id() + "");
                gotoActivity(GroupShoppingDetailAct.class,bundle);
                break;
        }
    }

    /**
     * Posts out_trade_no, tagged with the activity, and DialogCallback parses the reply into
     * OrderResultBean using the TypeToken type.
     */
    private void getOrderResult() {
        OkGo.<OrderResultBean>post("https://www.shop.example/wapapi/order/get_pay_result_info")
                .tag(activity)
                .params("out_trade_no", out_trade_no)
                .execute(new DialogCallback<OrderResultBean>(activity,new TypeToken<OrderResultBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<OrderResultBean> response) {
                        // A negative code leaves resultBean unchanged; a code of 0 or more takes
                        // the data even when it is null, which the check below guards against.
                        if(response.body().getCode() >= 0){
                            resultBean = response.body().getData();
                        }
                        // Only a record id above zero counts as a group buy; 0 or less leaves the
                        // panel as the layout has it and skips the member request.
                        if(resultBean != null && resultBean.getGroup_record_id()>0){
                            rlGroupDetail.setVisibility(View.VISIBLE);
                            getGroupShoppingDetail(resultBean.getGroup_record_id()+"");
                        }
                    }
                });
    }

    //获取拼团详情
    private void getGroupShoppingDetail(String recordId){
        // Fetches the group's member list by record_id, and the reply is parsed into
        // GroupShoppingDetailBean.
        OkGo.<GroupShoppingDetailBean>post("https://www.shop.example/wapapi/addons/execute/addons/groupshopping/controller/groupshopping/action/getGroupMemberListForWap").tag(activity)
                .params("record_id",recordId)
                .execute(new DialogCallback<GroupShoppingDetailBean>(activity,new TypeToken<GroupShoppingDetailBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<GroupShoppingDetailBean> response) {
                        if(response.body().getCode() >= 0){
                            GroupShoppingDetailBean.DataBean mDataBean = response.body().getData();
                            rlGroupDetail.setVisibility(View.VISIBLE);
                            // Reads as current over required members, so now_num 2 and group_num 3
                            // give "2/3".
                            tvGroupNum.setText(mDataBean.getNow_num()+"/"+mDataBean.getGroup_num());

                            List<String> avertlist = new ArrayList<>();
                            // The loop walks the whole buyer list but adds only indices 0 to 9, so
                            // a list of 15 buyers yields 10 avatar URLs.
                            for(int i=0;i<mDataBean.getBuyer_list().size();i++){
                                if(i<10){
                                    avertlist.add(mDataBean.getBuyer_list().get(i).getUser_headimg());
                                }
                            }
                            pileAvertView.setAvertImages(avertlist);
                        }
                    }
                });
    }
}
