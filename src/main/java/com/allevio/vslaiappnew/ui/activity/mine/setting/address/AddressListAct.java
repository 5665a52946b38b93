/*
 * Shows the user's shipping addresses in a paged, pull-to-refresh list and lets the user pick,
 * add, edit or delete an address, or make one the default. Every list load goes through
 * addressList, whose method argument decides whether the page replaces dataList (refresh) or is
 * appended to it (load more). Setting a default and deleting each ask for confirmation, post to
 * the server and then reload page 1. Tapping a row posts that address as a sticky EventBus event
 * and closes the screen. Events from other screens can reload the list or close it, and
 * isFromOrder, read from the launching intent, is passed on to the add form.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting.address;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.AddressAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.AddressListBean;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListAct extends BaseListActivity<AddressListBean.dataBean.addressListBean> {


    @Bind(R.id.llAddAddress)
    LinearLayout llAddAddress;
    /**
     * Stays false unless the launching intent carries the extra, and it is only read when opening
     * the add form.
     */
    private boolean isFromOrder = false;//是否从订单进入收货地址列表


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_address_list};
    }

    @Override
    protected void initializeAdvance() {
        EventManager.register(this);
        setBackBtn();
        setTitle("收货地址");

        initView();
        initData();

    }

    //初始化
    private void initView() {
        // The hasExtra check only skips the lookup, since getBooleanExtra would return the same
        // false default when the extra is missing.
        if (getIntent().hasExtra("isFromOrder")) {
            isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        }
    }


    //初始化数据
    private void initData() {

        // The adapter and this screen share dataList, so every later change to dataList is
        // followed by notifyDataSetChanged to appear on screen.
        mAdapter = new AddressAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);

        //添加item事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The event is posted sticky, so a subscriber that registers after this screen closes
            // still receives the selected address.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击地址
                EventBus.getDefault().postSticky(new EventRefrsh<AddressListBean.dataBean.addressListBean>(EventTags.REFRESH_SELECT_ADDRESS, dataList.get(position)));
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Each row has three child buttons. llDefault and tvDelete ask for confirmation
                // before calling the server, while tvUpdate opens the edit form directly.
                switch (view.getId()) {
                    case R.id.llDefault:
                        //设置为默认地址dialog
                        AlertDialog.Builder default_builder = new AlertDialog.Builder(context);
                        default_builder.setTitle("温馨提示");
                        default_builder.setMessage("确定设置该地址为默认地址吗");
                        default_builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface di, int i) {

                                //选择默认地址
                                OkGo.<BaseBean>post("https://www.shop.example/wapapi/member/setDefaultAddress")
                                        .tag(activity)
                                        .params("id", dataList.get(position).getId())
                                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                        }.getType()) {
                                            @Override
                                            public void onSuccess(Response<BaseBean> response) {
                                                // The list is reloaded from page 1 and the message
                                                // shown only when the code is zero or more. A
                                                // negative code leaves the list as it is and shows
                                                // no toast.
                                                if (response.body().getCode() >= 0) {
                                                    addressList(1, "onRefresh");
                                                    ToastUtil.showToast(response.body().getMessage());
                                                }
                                            }
                                        });

                            }
                        });
                        default_builder.setNegativeButton("取消", null);
                        default_builder.create();
                        default_builder.show();
                        break;
                    case R.id.tvUpdate:
                        //修改地址
                        Bundle bundle = new Bundle();
                        // Only the address id and the type "update" are passed to the edit form.
                        // Unlike the add path, isFromOrder is not passed.
                        bundle.putString("id", dataList.get(position).getId());
                        bundle.putString("type", "update");
                        gotoActivity(AddAddressAct.class, bundle);
                        break;
                    case R.id.tvDelete:
                        //删除地址dialog

                        AlertDialog.Builder delete_builder = new AlertDialog.Builder(context);
                        delete_builder.setTitle("温馨提示");
                        delete_builder.setMessage("确定删除该地址吗");
                        delete_builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface di, int i) {

                                //删除地址
                                OkGo.<BaseBean>post("https://www.shop.example/wapapi/member/deleteAddress")
                                        .tag(activity)
                                        .params("id", dataList.get(position).getId())
                                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                        }.getType()) {
                                            @Override
                                            public void onSuccess(Response<BaseBean> response) {
                                                // Unlike setting the default, a failed delete still
                                                // shows the server's message.
                                                if (response.body().getCode() >= 0) {
                                                    addressList(1, "onRefresh");
                                                    ToastUtil.showToast(response.body().getMessage());
                                                } else {
                                                    ToastUtil.showToast(response.body().getMessage());
                                                }
                                            }
                                        });

                            }
                        });
                        delete_builder.setNegativeButton("取消", null);
                        delete_builder.create();
                        delete_builder.show();
                        break;
                }
            }
        });

        mAdapter.bindToRecyclerView(rvRefresh);

        // The first load asks for page 1 as a refresh, so it replaces whatever dataList holds.
        addressList(1, "onRefresh");

        // Both callbacks take the page number supplied by the base class and call addressList,
        // differing only in the method string.
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int mPageIdex) {
                addressList(mPageIdex, "onRefresh");
            }

            @Override
            public void onLoading(int mPageIdex) {
                addressList(mPageIdex, "onLoading");
            }
        });

    }

    //地址列表
    private void addressList(int pageIdex, final String method) {
        // The method must be exactly "onRefresh" to replace the list; any other string appends the
        // page and ends load-more. Here success needs a code strictly above zero, unlike the
        // checks of zero or more in the other requests, so a code of 0 is toasted as a failure.
        OkGo.<AddressListBean>post("https://www.shop.example/wapapi/member/receiverAddressList")
                .tag(this.activity)
                .params("page_index", pageIdex)
                .execute(new DialogCallback<AddressListBean>(false, activity, new TypeToken<AddressListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<AddressListBean> response) {
                        if (response.body().getCode() > 0) {
                            if (method.equals("onRefresh")) {
                                // The empty view is set only when a refresh returns no addresses;
                                // an empty load-more page just appends nothing.
                                if (response.body().getData().getAddress_list().isEmpty()) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                }
                                dataList.clear();
                                dataList.addAll(response.body().getData().getAddress_list());
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getAddress_list());
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreComplete();
                            }

                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                            // The indicator matching the request is stopped on the failure path as
                            // well, so the refresh spinner or load-more footer does not stay
                            // visible.
                            if (method.equals("onRefresh")) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs the ViewBinder, which fills llAddAddress and sends its click to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * EventBus返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh eventRefrsh) {

        // The two checks are independent. REFRESH_ADDRESS_LIST reloads page 1, and
        // REFRESH_ADDRESS_LIST_FROM_ORDER closes the screen.
        if (eventRefrsh.getFlag() == EventTags.REFRESH_ADDRESS_LIST) {
            //更新地址列表
            addressList(1, "onRefresh");
        }

        if (eventRefrsh.getFlag() == EventTags.REFRESH_ADDRESS_LIST_FROM_ORDER) {
            //关闭地址列表
            finish();
        }

    }

    /**
     * Adding an address needs a bound phone number. If the stored user_tel is blank, the
     * bind-phone dialog opens instead of the add form. Otherwise the form gets type "add" and the
     * isFromOrder flag.
     */
    @OnClick(R.id.llAddAddress)
    public void onViewClicked() {
        //添加地址
        //先判断有没绑定手机号
        if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))) {
            new BindPhoneDialog(activity).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("type", "add");
            bundle.putBoolean("isFromOrder", isFromOrder);
            gotoActivity(AddAddressAct.class, bundle);
        }
    }

}
