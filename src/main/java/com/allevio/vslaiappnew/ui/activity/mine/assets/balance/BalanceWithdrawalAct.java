/*
 * Lets the member withdraw balance to a chosen account after entering a payment password. initData
 * loads the withdrawable balance, the minimum amount and which channels are allowed, then calls
 * getBankAccount to build the selectable account list. The member picks an account in a popup,
 * which sets id and type. The confirm button validates the amount against the loaded limits, asks
 * for the password and posts the withdrawal. On success it posts a sticky refresh event and
 * closes. An EventGoto with the add-account flag reloads the account list.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BalanceBean;
import com.allevio.vslaiappnew.bean.BankAccountBean;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.event.EventGoto;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.popup.PopupAssociatedAccount;
import com.allevio.vslaiappnew.views.popup.PopupInputPayPsw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：余额提现界面
 */

public class BalanceWithdrawalAct extends BaseActivity {

    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.llNoBalance)
    LinearLayout llNoBalance;
    @Bind(R.id.etMoney)
    EditText etMoney;
    @Bind(R.id.tvAccountInfo)
    TextView tvAccountInfo;

    /**
     * Holds the withdraw-form response. The limits and the WeChat openid used later are read from
     * here, so it must be set before getBankAccount runs.
     */
    private BalanceBean.DataBean dataBean;
    /**
     * id and type start empty, which means no account has been chosen yet. usableBalance holds the
     * balance text compared against the entered amount.
     */
    private String id = "",type = "",usableBalance;
    /**
     * Each channel flag is true only when the server sends 1 for that channel.
     */
    private boolean isCanBlance = false,isCanWechat = false,isCanAlipay = false,isCanBank = false;
    /**
     * The same list instance is handed to the account popup. It is cleared and refilled on each
     * reload, so the popup shows the current contents.
     */
    private List<BankAccountBean.DataBean> bankAccountList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_balance_withdrawal};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("余额提现");
        EventManager.register(this);
        initData();
    }

    private void initData() {
        // The account list is requested only after this response succeeds, because building it
        // needs the channel flags and the openid.
        OkGo.<BalanceBean>post("https://www.shop.example/index.php?s=/wapapi/member/withdraw_form").tag(activity)
                .execute(new DialogCallback<BalanceBean>(activity, new TypeToken<BalanceBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<BalanceBean> response) {
                        if (response.body().getCode() >= 0){
                            dataBean = response.body().getData();
                            // The balance is shown with a yuan sign prefixed, but the raw value is
                            // kept in usableBalance for numeric comparison.
                            mDataManager.setValueToView(tvMoney,"￥"+dataBean.getBalance());
                            usableBalance = dataBean.getBalance();
                            isCanWechat = (dataBean.getIs_wpy() == 1);
                            isCanAlipay = (dataBean.getIs_alipay() == 1);
                            isCanBank = (dataBean.getIs_bank() == 1);
                            getBankAccount();
                        }
                    }
                });
    }

    //获得提现账号列表
    private void getBankAccount() {
        OkGo.<BankAccountBean>post("https://www.shop.example/wapapi/member/bank_account").tag(activity)
                .execute(new DialogCallback<BankAccountBean>(activity, new TypeToken<BankAccountBean>(){}.getType()) {

                    @Override
                    public void onSuccess(Response<BankAccountBean> response) {
                        if (response.body().getCode() >= 0){
                            // Clearing first stops a reload triggered by the add-account event
                            // from duplicating entries.
                            bankAccountList.clear();
                            // A WeChat entry is built locally and placed at the top of the list,
                            // only when WeChat withdrawal is allowed and an openid exists. It has
                            // an empty id and type "2", and is always selectable.
                            if (isCanWechat && !StringUtil.isBlank(dataBean.getWx_openid())){//判断是否有微信
                                BankAccountBean.DataBean bean = new BankAccountBean.DataBean();
                                bean.setRealname("微信账号");
                                bean.setId("");
                                bean.setAccount_number("");
                                bean.setType("2");
                                bean.setCanSelect(true);
                                bankAccountList.add(bean);
                            }
                            // Server accounts follow the WeChat entry. Their selectability is then
                            // set from the channel flags below.
                            bankAccountList.addAll(response.body().getData());
                            // Type "1" entries follow isCanBank and type "3" entries follow
                            // isCanAlipay. Other types, including the local "2" entry, keep their
                            // existing canSelect value.
                            for(int i = 0; i < bankAccountList.size(); i++){
                                switch (bankAccountList.get(i).getType()){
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //接收传来过来的msg
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventGoto eg) {
        // Only the add-account flag triggers a reload. Other EventGoto flags are ignored here.
        if (eg.getFlag() == EventTags.GOTO_CLICK_ACCOUNT){//添加提现账号
            getBankAccount();
        }
    }

    @OnClick({R.id.llWithdrawalAccount, R.id.tvWithdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llWithdrawalAccount://选择提现账户
                new XPopup.Builder(this).enableDrag(false)
                        .asCustom(new PopupAssociatedAccount(this, bankAccountList)
                                .setOnClickReceivedListener(new PopupAssociatedAccount.OnSelectListener() {
                                    @Override
                                    public void onSelect(BankAccountBean.DataBean dataBean) {
                                        // WeChat entries have no account number, so only the name
                                        // is shown. Other entries are shown as name-number.
                                        if (dataBean.getType().equals("2")){
                                            mDataManager.setValueToView(tvAccountInfo,dataBean.getRealname());
                                        }else {
                                            mDataManager.setValueToView(tvAccountInfo,dataBean.getRealname() + "-"+dataBean.getAccount_number());
                                        }
                                        // The chosen account's id and type are kept for the
                                        // withdraw request. A WeChat choice leaves id empty but
                                        // sets type to "2".
                                        id = dataBean.getId();
                                        type = dataBean.getType();
                                    }
                                })
                        ).show();
                break;
            case R.id.tvWithdrawal://确定提现
                // The check stops only when both id and type are blank. A WeChat choice, with id
                // "" and type "2", therefore passes.
                if (StringUtil.isBlank(id) && StringUtil.isBlank(type)){
                    ToastUtil.showToast("请选择提现账户");
                    return;
                }
                // The amount text is read again at each step below, so all the checks use the same
                // current input.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etMoney))){
                    ToastUtil.showToast("请输入提现金额");
                    return;
                }
                // Amounts are compared as doubles. For example, entering 50 against a usable
                // balance of 30 is rejected.
                if (StringUtil.stringToDouble(mDataManager.getValueFromView(etMoney)) > StringUtil.stringToDouble(usableBalance)){
                    ToastUtil.showToast("提现的金额不能大于可提现金额");
                    return;
                }
                // The lower bound comes from the withdraw-form response. An amount below
                // withdraw_cash_min stops here before the password prompt opens.
                if (StringUtil.stringToDouble(mDataManager.getValueFromView(etMoney)) < StringUtil.stringToDouble(dataBean.getWithdraw_cash_min())){
                    ToastUtil.showToast("提现金额不可低于最小提现金额");
                    return;
                }
                // The map is final so the password callback can add to it. The amount is stored as
                // the raw text the user typed.
                final Map params = new HashMap();
                params.put("bank_account_id",id);
                params.put("type",type);
                params.put("cash",mDataManager.getValueFromView(etMoney));
                //弹框输入提现密码
                new XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .autoOpenSoftInput(true)
                        .asCustom(new PopupInputPayPsw(activity).setOnConfirmClickListener(new PopupInputPayPsw.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(String psw) {
                                // The password is added only when the user confirms. Confirming
                                // again overwrites the same key in the shared map.
                                params.put("password",psw);
                                OkGo.<BaseBean>post("https://www.shop.example/wapapi/member/withdraw").tag(activity)
                                        .params(params)
                                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>(){}.getType()) {
                                            @Override
                                            public void onSuccess(Response<BaseBean> response) {
                                                if (response.body().getCode() >= 0){
                                                    // The event is posted as sticky, so a screen that
                                                    // registers later still receives the balance
                                                    // refresh.
                                                    EventRefrsh<String> msg = new EventRefrsh<>(EventTags.REFRESH_BLANCE);
                                                    EventBus.getDefault().postSticky(msg);
                                                    ToastUtil.showToast(response.body().getMessage());
                                                    // The screen closes only on success. On failure the
                                                    // server's message is shown and the user stays on
                                                    // the form.
                                                    finish();
                                                }else {
                                                    ToastUtil.showToast(response.body().getMessage());
                                                }
                                            }
                                        });
                            }
                        })).show();
                break;
        }
    }
}
