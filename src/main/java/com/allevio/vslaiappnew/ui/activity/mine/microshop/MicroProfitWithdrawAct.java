/*
 * Shows the commission that can be withdrawn, lets the user choose between balance withdrawal and
 * withdrawal to an account, and posts the withdrawal. initData registers for events, wires the
 * radio group and fetches the commission data. That data sets the allowed-method flags, the radio
 * buttons and the shared account list. A GOTO_CLICK_ACCOUNT event rebuilds the list from the same
 * flags, and the account row's popup reads it. Confirming checks the bound phone, the picked
 * account and the amount against the stored commission before posting.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BankAccountBean;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.CommissionWithdrawalBean;
import com.allevio.vslaiappnew.event.EventGoto;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.popup.PopupAssociatedAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 佣金提现页面
 */

public class MicroProfitWithdrawAct extends BaseActivity {
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.radioButton1)
    RadioButton mRadioButton1;
    @Bind(R.id.radioButton2)
    RadioButton mRadioButton2;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.llWithdrawalAccount)
    LinearLayout mLlWithdrawalAccount;
    @Bind(R.id.etMoney)
    EditText mEtMoney;
    @Bind(R.id.llDetail)
    LinearLayout mLlDetail;
    @Bind(R.id.tvAccountInfo)
    TextView tvAccountInfo;

    /**
     * Holds the accounts offered in the popup: an optional WeChat entry with id "-2" comes first,
     * then the server's accounts. Both loaders clear and refill this one instance in place.
     */
    private List<BankAccountBean.DataBean> bankAccountList = new ArrayList<>();
    /**
     * Holds the id picked in the popup, which is sent as account_id for account withdrawal. While
     * it is empty, confirming in account mode is blocked.
     */
    private String id = "";
    /**
     * "1" means balance withdrawal and "2" means account withdrawal, as set by the radio group.
     * Picking an account in the popup leaves it as it is.
     */
    private String type = "1";
    /**
     * Stays null until profitShow succeeds. The confirm check treats null as too little balance,
     * and getBankAccount reads its wx_openid.
     */
    private CommissionWithdrawalBean.DataBean dataBean;//佣金数据
    /**
     * These flags come from withdrawals_type codes: "1" bank, "2" WeChat, "3" Alipay and "4"
     * balance. They are only ever set to true.
     */
    private boolean isCanBlance = false;
    private boolean isCanWechat = false;
    private boolean isCanAlipay = false;
    private boolean isCanBank = false;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_commission_withdrawal};
    }


    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("佣金提现");
        initView();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Delivered on the main thread. Only GOTO_CLICK_ACCOUNT is handled, and it reloads the account
     * list; other flags fall through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventGoto eg) {
        switch (eg.getFlag()) {
            case EventTags.GOTO_CLICK_ACCOUNT://重新获取账户列表
                getBankAccount();
                break;
        }
    }

    private void initView() {

    }

    private void initData() {
        // The matching unregister is in onDestroy, so events arrive only between these two points.
        EventManager.register(this);

        // Checking a button from code in the profit callback also fires this listener, so type and
        // the account row follow those calls too.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton1:
                        type = "1";
                        mLlWithdrawalAccount.setVisibility(View.GONE);
                        break;
                    case R.id.radioButton2:
                        type = "2";
                        mLlWithdrawalAccount.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        String url = "https://www.shop.example/wapapi/addons/execute/addons/microshop/controller/microshop/action/profitShow";
        // The request is tagged with the activity so OkGo can cancel it by that tag.
        // DialogCallback parses the body into the TypeToken's type.
        OkGo.<CommissionWithdrawalBean>post(url)
                .tag(activity)
                .execute(new DialogCallback<CommissionWithdrawalBean>(activity, new TypeToken<CommissionWithdrawalBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<CommissionWithdrawalBean> response) {
                        // A code of zero or more counts as success; a negative code shows the
                        // server message.
                        if (response.body().getCode() >= 0) {
                            dataBean = response.body().getData();

                            //设置佣金金额
                            mDataManager.setValueToView(tvMoney, "￥" + dataBean.getWithdrawals());

                            // The radio setup runs inside this loop, so the final state is set by
                            // all the flags as they stand after the last code. For example, with
                            // ["1","4"], the "1" pass checks button2 and hides button1. The "4"
                            // pass then checks and shows button1, and button2 stays visible
                            // because bank is allowed. With an empty list, the buttons keep their
                            // layout state.
                            for (int i = 0; i < dataBean.getWithdrawals_type().size(); i++) {
                                switch (dataBean.getWithdrawals_type().get(i)) {
                                    case "1":
                                        isCanBank = true;
                                        break;
                                    case "2":
                                        isCanWechat = true;
                                        break;
                                    case "3":
                                        isCanAlipay = true;
                                        break;
                                    case "4":
                                        isCanBlance = true;
                                        break;
                                }

                                //设置账户提现/余额提现
                                if (isCanBlance) {//可以余额提现时,选中余额提现选项,并显示该选项
                                    mRadioButton1.setChecked(true);
                                    mRadioButton1.setVisibility(View.VISIBLE);
                                } else {
                                    // Without balance, account withdrawal is forced. Through the
                                    // listener this sets type to "2" and shows the account row.
                                    mRadioButton2.setChecked(true);
                                    mRadioButton2.setVisibility(View.VISIBLE);
                                    mRadioButton1.setVisibility(View.GONE);
                                }

                                //如果只能余额提现，隐藏账户提现的按钮
                                if (!isCanAlipay && !isCanWechat && !isCanBank) {
                                    mRadioButton2.setVisibility(View.GONE);
                                } else {
                                    mRadioButton2.setVisibility(View.VISIBLE);
                                }
                            }

                            // The list is rebuilt from scratch so that repeated loads do not add
                            // the same entries twice.
                            bankAccountList.clear();
                            //微信账号提现
                            if (dataBean.getWx_openid() > 0 && isCanWechat) {//有绑定微信账号,并且可以提现到微信,把微信当作一个银行账户传递
                                // This local hides the field dataBean only inside the block. The
                                // addAll below reads account_list from the field.
                                BankAccountBean.DataBean dataBean = new BankAccountBean.DataBean();
                                dataBean.setRealname("微信账号");
                                // Picking this entry sends "-2" as account_id, while balance
                                // withdrawal sends "-1".
                                dataBean.setId("-2");
                                dataBean.setAccount_number("");
                                dataBean.setType("2");
                                dataBean.setCanSelect(true);
                                bankAccountList.add(dataBean);
                            }
                            //银行卡/支付宝卡
                            bankAccountList.addAll(dataBean.getAccount_list());
                            // Only bank ("1") and Alipay ("3") entries take their selectability
                            // from the flags. Other types keep what the server or the WeChat block
                            // set.
                            for (int i = 0; i < bankAccountList.size(); i++) {
                                switch (bankAccountList.get(i).getType()) {
                                    case "1":
                                        bankAccountList.get(i).setCanSelect(isCanBank);
                                        break;
                                    case "3":
                                        bankAccountList.get(i).setCanSelect(isCanAlipay);
                                        break;
                                }
                            }

                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    //获取账户列表
    private void getBankAccount() {
        // Reloads only the account list. It reuses the method flags and wx_openid from the last
        // profitShow result, so it relies on dataBean having been loaded.
        String url = "https://www.shop.example/wapapi/member/bank_account";
        OkGo.<BankAccountBean>post(url)
                .tag(activity)
                .execute(new DialogCallback<BankAccountBean>(activity, new TypeToken<BankAccountBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BankAccountBean> response) {
                        // On a negative code nothing happens: the list keeps its old contents and
                        // no message is shown.
                        if (response.body().getCode() >= 0) {

                            bankAccountList.clear();//清空存储的账户数据

                            //微信账号提现
                            if (dataBean.getWx_openid() > 0 && isCanWechat) {//有绑定微信账号,并且可以提现到微信,把微信当作一个银行账户传递
                                BankAccountBean.DataBean dataBean = new BankAccountBean.DataBean();
                                dataBean.setRealname("微信账号");
                                dataBean.setId("-2");
                                dataBean.setAccount_number("");
                                dataBean.setType("2");
                                dataBean.setCanSelect(true);
                                bankAccountList.add(dataBean);
                            }

                            // Server accounts are added after the WeChat entry, so that entry
                            // stays first in the popup.
                            bankAccountList.addAll(response.body().getData());

                            for (int i = 0; i < bankAccountList.size(); i++) {
                                switch (bankAccountList.get(i).getType()) {
                                    case "1":
                                        bankAccountList.get(i).setCanSelect(isCanBank);
                                        break;
                                    case "3":
                                        bankAccountList.get(i).setCanSelect(isCanAlipay);
                                        break;
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Dispatches on view id for the three views the ViewBinder wires to this method.
     */
    @OnClick({R.id.tvConfirm, R.id.llWithdrawalAccount, R.id.llDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm://提现
                // A blank stored user_tel opens the phone-binding dialog instead of withdrawing.
                if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))) {
                    new BindPhoneDialog(activity).show();
                    return;
                }

                Map<String, String> params = new HashMap<>();
                // Balance withdrawal sends the fixed account_id "-1", while account withdrawal
                // needs a picked id.
                if (type.equals("1")) {//余额提现
                    params.put("account_id", "-1");
                } else {
                    if (StringUtil.isBlank(id)) {
                        ToastUtil.showToast("请选择账户");
                        return;
                    }
                    params.put("account_id", id);
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(mEtMoney))){
                    ToastUtil.showToast("请输入提现金额");
                    return;
                }
                // The entered cash is compared with commission, not with the withdrawals value
                // shown in tvMoney. For example, entering 50 when commission is "30" stops here.
                if (dataBean == null || StringUtil.stringToDouble(mDataManager.getValueFromView(mEtMoney)) > StringUtil.stringToDouble(dataBean.getCommission())){
                    ToastUtil.showToast("可提现余额不足");
                    return;
                }
                // The text is sent as typed; only the check above used its parsed number.
                params.put("cash", mDataManager.getValueFromView(mEtMoney));

                String url = "https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/profitWithdraw";
                OkGo.<BaseBean>post(url)
                        .tag(activity)
                        .params(params)
                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                                // On success the message is shown and the activity closes; on
                                // failure the message is shown and the form stays open.
                                if (response.body().getCode() >= 0) {
                                    ToastUtil.showToast(response.body().getMessage());
                                    finish();
                                } else {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }
                        });


                break;
            case R.id.llWithdrawalAccount://选择关联银行账号

                // Each click builds a new popup over the live bankAccountList, whose canSelect
                // marks were set by the loaders.
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .asCustom(new PopupAssociatedAccount(this, bankAccountList)
                                .setOnClickReceivedListener(new PopupAssociatedAccount.OnSelectListener() {
                                    @Override
                                    public void onSelect(BankAccountBean.DataBean data) {
                                        // The WeChat entry has an empty account number, so only
                                        // its name is shown. Other entries show name-number.
                                        if (data.getType().equals("2")) {//微信提现
                                            mDataManager.setValueToView(tvAccountInfo, data.getRealname());
                                        } else {//银行账户提现
                                            mDataManager.setValueToView(tvAccountInfo, data.getRealname() + "-" + data.getAccount_number());
                                        }
                                        id = data.getId();
                                    }
                                })).show();
                break;
            case R.id.llDetail://提现详情

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the event bus stops delivering to this
        // activity once it is destroyed.
        EventManager.unregister(this);
    }
}
