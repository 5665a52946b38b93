/*
 * Lists the member's withdrawal bank accounts and lets the user pick, delete, edit or add one.
 * initializeAdvance registers for events, reads the "type" extra, builds the adapter over the
 * inherited dataList and rvRefresh, attaches listeners and then fetches the list. If type is
 * "Withdrawal", tapping an account posts it as a sticky EventGoto and closes the screen. Deleting
 * asks for confirmation, sends a POST and removes the row locally when it succeeds. An EventRefrsh
 * flagged REFRESH_ADD_ACCOUNT reloads the list, and adding an account first requires a stored
 * phone number.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.WithdrawalAccountAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BankAccountBean;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.event.EventGoto;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type argument is the item type of the inherited dataList, and each item is one bank account.
 */
public class WithdrawalAccountAct extends BaseActivity<BankAccountBean.DataBean> {
    /**
     * The empty default keeps type.equals from throwing when the intent has no "type" extra.
     */
    private String type = "";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_withdrawal_account};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("提现账户");
        setBackBtn();
        // Registration comes before the first load, so refresh events posted after this point
        // reach eventMessage.
        EventManager.register(this);
        initView();
        initData();
    }

    private void initView() {
        // Without the extra, type stays empty and tapping an account does nothing.
        if (getIntent().hasExtra("type"))
            type = getIntent().getStringExtra("type");
    }

    private void initData() {
        // The adapter wraps dataList itself, so clearing or changing that list and then notifying
        // the adapter updates the rows.
        mAdapter = new WithdrawalAccountAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        //调转
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only "Withdrawal" turns on selection. The event is sticky, so a screen that
                // subscribes later still receives the chosen account once this one finishes.
                if (type.equals("Withdrawal")) {
                    //传递数据
                    EventBus.getDefault().postSticky(new EventGoto<BankAccountBean.DataBean>(EventTags.GOTO_CLICK_ACCOUNT, dataList.get(position)));
                    finish();
                }
            }
        });

        //子控件点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.ivDelete:
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("温馨提示");
                        builder.setMessage("确定删除该账户吗");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // position is captured when the dialog is built. The same index is
                                // used both for the id sent and for the row removed after the
                                // response.
                                OkGo.<BaseBean>post("https://www.appserver.example/wapapi/member/del_account")
                                        .tag(activity)
                                        .params("account_id", dataList.get(position).getId())
                                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                        }.getType()) {
                                            @Override
                                            public void onSuccess(Response<BaseBean> response) {
                                                if (response.body().getCode() >= 0) {
                                                    // On a successful delete, a GOTO_CLICK_ACCOUNT event
                                                    // that carries no account is posted before the row
                                                    // is removed.
                                                    EventBus.getDefault().postSticky(new EventGoto<BankAccountBean.DataBean>(EventTags.GOTO_CLICK_ACCOUNT));
                                                    ToastUtil.showToast(response.body().getMessage());
                                                    // The row is removed locally rather than by fetching
                                                    // the list again, and notifyDataSetChanged redraws
                                                    // every row.
                                                    dataList.remove(position);
                                                    mAdapter.notifyDataSetChanged();
                                                } else {
                                                    ToastUtil.showToast(response.body().getMessage());
                                                }

                                            }
                                        });
                            }
                        });
                        // Passing a null listener means cancel just closes the dialog.
                        builder.setNegativeButton("取消", null);
                        builder.create();
                        builder.show();
                        break;
                    case R.id.ivEdit:
                        Bundle bundle = new Bundle();
                        bundle.putString("page", "修改账户");
                        // The account is cast to Serializable so it can travel in the bundle to
                        // the edit form, together with the edit page label.
                        bundle.putSerializable("bean", (Serializable) dataList.get(position));
                        gotoActivity(AddAccountAct.class, bundle);
                        break;
                }
            }
        });

        //请求网络
        getBankAccount();
    }


    /**
     * Reloads the whole account list from the server. It is called once at startup and again on
     * each refresh event.
     */
    private void getBankAccount() {
        // The adapter is attached to rvRefresh only when it has no recycler view yet, so later
        // reloads skip this step.
        if (mAdapter.getRecyclerView() == null) {
            mAdapter.bindToRecyclerView(rvRefresh);
        }
        OkGo.<BankAccountBean>post("https://www.appserver.example/wapapi/member/bank_account")
                .tag(activity)
                .execute(new DialogCallback<BankAccountBean>(activity, new TypeToken<BankAccountBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BankAccountBean> response) {
                        // On success the list is replaced rather than appended to. A negative code
                        // leaves the old rows and shows no message. The empty view is set only
                        // after a successful load, so an empty result shows the no-data layout.
                        if (response.body().getCode() >= 0) {
                            dataList.clear();
                            dataList.addAll(response.body().getData());
                            mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh event) {
        // Any other flag is ignored. The handler runs on the main thread because the reload ends
        // by updating the adapter.
        if (event.getFlag() == EventTags.REFRESH_ADD_ACCOUNT) {
            getBankAccount();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvAddAccount)
    public void onViewClicked() {
        // If no phone number is stored, a bind-phone dialog opens and the add form is not shown.
        if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))) {
            new BindPhoneDialog(activity).show();
            return;
        }
        Bundle bundle = new Bundle();
        // The same AddAccountAct serves adding and editing. Here it gets only the new-account page
        // label and no "bean".
        bundle.putString("page", "新增账户");
        gotoActivity(AddAccountAct.class, bundle);
    }

}
