/*
 * Shows one tab of channel orders as a pull-to-refresh, load-more list. The order status filter
 * and buy type arrive as fragment arguments, and getOrder posts them with a page index. The reply
 * either replaces the shared dataList (refresh) or is appended to it (loading). Buttons on each
 * row drive the order actions: cancelling and confirming receipt post to the server, while
 * logistics, payment and detail open other screens with the order id or trade number. initView
 * must run before initData because the adapter and every request read buyType and page.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ChannelOrderAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.PurchaseOrderBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.mine.order.CheckstandAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.LogisticsAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelOrderFragment extends BaseListFragment<PurchaseOrderBean.DataBeanX.DataBean> {


    /**
     * Order status filter sent as order_status; the list screen passes an empty string for its
     * all-orders tab. It stays null if the fragment has no arguments.
     */
    private String page;
    /**
     * Buy type handed to the adapter, sent as buy_type when listing and as order_type when
     * cancelling.
     */
    private String buyType;

    /**
     * Both values go into the argument bundle, so they are restored with the fragment and read
     * back in initView.
     */
    public static ChannelOrderFragment newInstance(String page, String buyType) {
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("buyType", buyType);
        ChannelOrderFragment fragment = new ChannelOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_refresh_layout};
    }

    @Override
    protected void initializeAdvance() {
        // initView has to come first: initData builds the adapter and sends the first request, and
        // both use buyType and page.
        initView();
        initData();
    }

    private void initView() {
        if (getArguments() != null) {
            page = getArguments().getString("page");
            buyType = getArguments().getString("buyType");
        }
    }

    private void initData() {
        // The adapter holds the same dataList, so getOrder updates the rows by changing that list
        // and then notifying the adapter.
        mAdapter = new ChannelOrderAdapter(dataList,buyType);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tvCancelOrder:
                        // Cancels the tapped order. Only code 1 counts as success, and it reloads
                        // page 1 so the closed order's new state replaces the list; any other code
                        // just shows the server message.
                        OkGo.<BaseBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/channelOrderClose")
                                .tag(activity)
                                .params("order_id",dataList.get(position).getOrder_id())
                                .params("order_type",buyType)
                                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        if (response.body().getCode() == 1) {
                                            getOrder(1, "onRefresh");
                                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        }else{
                                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                        break;
                    case R.id.tvCheckDelivery://查看物流
                        bundle.putString("orderId", dataList.get(position).getOrder_id() + "");
                        mDataManager.gotoActivity(LogisticsAct.class, bundle);
                        break;
                    case R.id.tvPayment://付款
                        // Uses the first goods entry's out_trade_no as the payment reference, so a
                        // row must hold at least one goods item.
                        bundle.putString("out_trade_no", dataList.get(position).getGoods_list().get(0).getOut_trade_no());
                        mDataManager.gotoActivity(CheckstandAct.class, bundle);
                        break;
                    case R.id.tvConfirmGoods://确认收货
                        // Confirms receipt. Any code of zero or above counts as success and posts
                        // a sticky REFRESH_CHANNEL_ORDER_LIST event instead of reloading this list
                        // directly; both branches show the server message.
                        OkGo.<BaseBean>post("https://www.shop.example/wapapi/order/orderTakeDelivery")
                                .tag(getActivity())
                                .params("order_id", dataList.get(position).getOrder_id())
                                .execute(new DialogCallback<BaseBean>(getActivity(), new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        if (response.body().getCode() >= 0) {
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_CHANNEL_ORDER_LIST));
                                            ToastUtil.showToast(response.body().getMessage());
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });
                        break;
                    case R.id.tvOrderDetail:
                        bundle.putString("orderId", dataList.get(position).getOrder_id() + "");
                        bundle.putString("orderType",buyType);
                        mDataManager.gotoActivity(ChannelOrderDetailAct.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.Line).size(1).build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        //请求订单
        getOrder(1, "onRefresh");
        // The refresh and load-more callbacks supply the page number, and the type string tells
        // getOrder whether to replace the list or append to it.
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int currentPage) {
                getOrder(currentPage, "onRefresh");
            }

            @Override
            public void onLoading(int currentPage) {
                getOrder(currentPage, "onLoading");
            }
        });
    }

    /**
     * Fetches one page of orders for this tab's status and buy type. Any type other than
     * "onRefresh" is handled as load-more.
     */
    private void getOrder(int pageIndex, final String type) {
        OkGo.<PurchaseOrderBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/getChannelOrderDetailList")
                .tag(activity)
                .params("page_index",pageIndex)
                .params("buy_type",buyType)
                .params("order_status",page)
                .execute(new DialogCallback<PurchaseOrderBean>(false, activity, new TypeToken<PurchaseOrderBean>() {
                }.getType()) {

                    @Override
                    public void onSuccess(Response<PurchaseOrderBean> response) {
                        // A negative code leaves the list as it was and only stops whichever
                        // indicator started the request.
                        if (response.body().getCode() >= 0) {
                            // An empty page installs the no-data layout as the adapter's empty
                            // view on both the refresh and the load-more path, before the list
                            // itself is updated.
                            if (response.body().getData().getData().isEmpty()) {
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                            // Refresh swaps the whole list for the new page and stops the pull
                            // spinner. Loading appends the page to the end and ends the load-more
                            // state.
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreComplete();
                            }
                        } else if (type.equals("onRefresh")) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Reloads page 1 when an EventRefrsh with the REFRESH_COLLECTION flag arrives on the main
     * thread; events with other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh event) {
        if (event.getFlag() == EventTags.REFRESH_COLLECTION) {
            getOrder(1, "onRefresh");
        }
    }
}
