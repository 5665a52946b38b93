/*
 * Shows the shipping details of one order. The order id comes from the intent, and a POST fetches
 * every shipping packet for that order. The header (logo, courier company, tracking number) and
 * the inherited detail list are filled from the first packet. When the order has more than one
 * packet, a horizontal list is shown; tapping an entry there refills the header and the details
 * from the stored response. dataBean is written by the network callback and read by the click
 * listener, so taps only work once a response has arrived.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.LogisticsAdapter;
import com.allevio.vslaiappnew.adapter.LogisticsTopAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.LogisticsInfoBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAct extends BaseActivity {
    @Bind(R.id.imgLogo)
    HttpImageView imgLogo;
    @Bind(R.id.tvOrderNo)
    TextView tvOrderNo;
    @Bind(R.id.tvCourierCompany)
    TextView tvCourierCompany;
    @Bind(R.id.tvCourierNumber)
    TextView tvCourierNumber;
    @Bind(R.id.rvRefreshTop)
    RecyclerView rvRefreshTop;
    //接口传值
    private String orderId;
    /**
     * Null until orderShippingInfo succeeds; the packet click listener reads it.
     */
    private LogisticsInfoBean.DataBean dataBean;
    private LogisticsAdapter mAdapter; //物流细节adapter
    private LogisticsTopAdapter mTopAdapter;//物流快递包adapter
    /**
     * Backs the horizontal packet list. It receives the response's packets only when there are two
     * or more, so its positions match those of getGoods_packet_list.
     */
    private List<LogisticsInfoBean.DataBean.GoodsPacketListBean> dataTopList = new ArrayList<>();


    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_logistics,
        };
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("物流信息");
        initView();
        initData();
    }

    private void initView() {
        // Without this extra, orderId stays null and the request sends that value as order_id.
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
        }

    }

    private void initData() {
        // The adapter wraps the inherited dataList itself, so the later clear/addAll calls change
        // what it shows once notifyDataSetChanged runs.
        mAdapter = new LogisticsAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);


        // The top adapter wraps dataTopList the same way, so later addAll calls only need a notify
        // to appear.
        mTopAdapter = new LogisticsTopAdapter(dataTopList);
        /**横向的Recyclerview配置
         */
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRefreshTop.setLayoutManager(manager);
        rvRefreshTop.setAdapter(mTopAdapter);

        // position indexes both dataTopList and the response packet list, because the former was
        // filled from the latter in the same order. For example, tapping position 2 clears every
        // select flag, marks packet 2 and loads packet 2's logo, courier, number and tracking
        // entries.
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (LogisticsInfoBean.DataBean.GoodsPacketListBean listBean : dataTopList) {
                    listBean.setSelect(false);
                }
                dataTopList.get(position).setSelect(true);
                mTopAdapter.notifyDataSetChanged();
                imgLogo.loadAllImage(dataBean.getGoods_packet_list().get(position).getShipping_info().getLogo());
                mDataManager.setValueToView(tvCourierCompany, dataBean.getGoods_packet_list().get(position).getShipping_info().getExpTextName());
                mDataManager.setValueToView(tvCourierNumber, dataBean.getGoods_packet_list().get(position).getShipping_info().getMailNo());
                // Clearing first keeps the previous packet's entries from staying in the list; a
                // packet whose data is null leaves the list empty.
                dataList.clear();
                if (dataBean.getGoods_packet_list().get(position).getShipping_info().getData() != null) {
                    dataList.addAll(dataBean.getGoods_packet_list().get(position).getShipping_info().getData());
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Called last, so both adapters and the click listener exist before the response can
        // arrive.
        orderShippingInfo();
    }

    private void orderShippingInfo() {
        OkGo.<LogisticsInfoBean>post("https://www.api-host.example/wapapi/order/orderShippingInfo").tag(activity)
                .params("order_id", orderId)
                .execute(new DialogCallback<LogisticsInfoBean>(activity, new TypeToken<LogisticsInfoBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<LogisticsInfoBean> response) {
                        // Any code of zero or more counts as success; a negative code leaves every
                        // view as it was.
                        if (response.body().getCode() >= 0) {
                            dataBean = response.body().getData();

                            mDataManager.setValueToView(tvOrderNo, dataBean.getOrder_no());
                            // With no packets, the header and details are not filled, the top list
                            // is hidden and only the empty view is set below.
                            if (!dataBean.getGoods_packet_list().isEmpty()) {
                                //如果物流信息存在
                                imgLogo.loadAllImage(dataBean.getGoods_packet_list().get(0).getShipping_info().getLogo());
                                mDataManager.setValueToView(tvCourierCompany, dataBean.getGoods_packet_list().get(0).getShipping_info().getExpTextName());
                                mDataManager.setValueToView(tvCourierNumber, dataBean.getGoods_packet_list().get(0).getShipping_info().getMailNo());

                                dataList.clear();
                                if (dataBean.getGoods_packet_list().get(0).getShipping_info().getData() != null) {
                                    dataList.addAll(dataBean.getGoods_packet_list().get(0).getShipping_info().getData());
                                }


                                // For example, three packets show the picker with packet 0 flagged
                                // as selected, which matches the header already filled from packet
                                // 0.
                                if (dataBean.getGoods_packet_list().size() > 1) {
                                    //多于一个物流，显示上方的Recyclerview

                                    rvRefreshTop.setVisibility(View.VISIBLE);
                                    dataBean.getGoods_packet_list().get(0).setSelect(true);
                                    dataTopList.addAll(dataBean.getGoods_packet_list());
                                    mTopAdapter.notifyDataSetChanged();

                                    mAdapter.notifyDataSetChanged();

                                } else {
                                    // A single packet is already shown in the header, so the
                                    // picker stays hidden.
                                    rvRefreshTop.setVisibility(View.GONE);
                                }

                            } else {
                                rvRefreshTop.setVisibility(View.GONE);
                            }
                            // The empty view is set after the list has been filled, and the final
                            // notify refreshes the detail list on every success path.
                            mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, through the generated LogisticsAct$$ViewBinder.
        ButterKnife.bind(this);
    }
}
