/*
 * Runs the commission withdrawal form. It loads the withdrawable commission and the allowed payout
 * methods, then the member's payout accounts, and submits the chosen amount and account.
 * getBankAccount runs only after the show request succeeds, because it reads dataBean and the
 * isCan flags that this response fills. The fields type and id carry the user's choices from the
 * radio group and the account popup into the confirm handler. That handler validates them against
 * dataBean before posting.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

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
 * Description :佣金提现
 */
public class CommissionWithdrawalAct extends BaseActivity {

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
     * The popup receives this same list object. getBankAccount rebuilds it in place on each
     * successful reply.
     */
    private List<BankAccountBean.DataBean> bankAccountList = new ArrayList<>();
    /**
     * The account picked in the popup. It stays empty until a pick is made, and the confirm
     * handler refuses mode "2" while it is blank.
     */
    private String id = "";
    /**
     * Set only by the radio group listener. "1" sends account_id "-1", and "2" sends the picked
     * id.
     */
    private String type = "1";


    /**
     * Null until the show request succeeds. The confirm handler checks this before comparing
     * amounts.
     */
    private CommissionWithdrawalBean.DataBean dataBean;

    /**
     * Raised from the withdrawals_type codes: "1" sets isCanBank, "2" isCanWechat, "3" isCanAlipay
     * and "4" isCanBlance. They never return to false.
     */
    private boolean isCanBlance = false;
    private boolean isCanWechat = false;
    private boolean isCanAlipay = false;
    private boolean isCanBank = false;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_commission_withdrawal
        };
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("佣金提现");

        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        EventManager.register(this);
        // Checking radioButton1 hides the account row and checking radioButton2 shows it. The
        // setChecked calls in the show callback also pass through here, so they set type too.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int viewId) {
                switch (viewId) {
                    case R.id.radioButton1:
                        type = "1";
                        mLlWithdrawalAccount.setVisibility(View.GONE);
                        break;
                    case R.id.radioButton2:
                        type = "2";
                        mLlWithdrawalAccount.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        OkGo.<CommissionWithdrawalBean>post("https://www.vendor.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/commissionWithdraw_show")
                .tag(activity)
                .execute(new DialogCallback<CommissionWithdrawalBean>(activity, new TypeToken<CommissionWithdrawalBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<CommissionWithdrawalBean> response) {
                        if (response.body().getCode() >= 0) {
                            dataBean = response.body().getData();
                            mDataManager.setValueToView(tvMoney, "￥" + dataBean.getCommission());
                            // The visibility block below runs inside the loop, once per code, so
                            // the last pass decides the final state. For codes ["1","4"], after
                            // "1" radioButton2 is checked and radioButton1 is hidden. After "4",
                            // radioButton1 is checked and shown, and radioButton2 stays visible.
                            // An empty list leaves the buttons as laid out.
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
                                    default:
                                        break;


                                }
                                if (isCanBlance) {
                                    mRadioButton1.setChecked(true);
                                    mRadioButton1.setVisibility(View.VISIBLE);
                                } else {
                                    mRadioButton2.setChecked(true);
                                    mRadioButton2.setVisibility(View.VISIBLE);
                                    mRadioButton1.setVisibility(View.GONE);
                                }
                                if (isCanAlipay || isCanWechat || isCanBank) {
                                    mRadioButton2.setVisibility(View.VISIBLE);
                                } else {
                                    mRadioButton2.setVisibility(View.GONE);
                                }

                            }
                            // Chained here because the account list needs dataBean's wx_openid and
                            // the isCan flags.
                            getBankAccount();
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    private void getBankAccount() {
        OkGo.<BankAccountBean>post("https://www.vendor.example/wapapi/member/bank_account")
                .tag(activity)
                .execute(new DialogCallback<BankAccountBean>(activity, new TypeToken<BankAccountBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BankAccountBean> response) {
                        if (response.body().getCode() >= 0) {
                            bankAccountList.clear();
                            // A WeChat entry with id "-2" and an empty account number goes first
                            // when wx_openid is above zero and WeChat payout is allowed. It is
                            // always selectable.
                            if (dataBean.getWx_openid() > 0 && isCanWechat) {
                                BankAccountBean.DataBean wechat = new BankAccountBean.DataBean();
                                wechat.setRealname("微信账号");
                                wechat.setId("-2");
                                wechat.setAccount_number("");
                                wechat.setType("2");
                                wechat.setCanSelect(true);
                                bankAccountList.add(wechat);

                            }
                            bankAccountList.addAll(response.body().getData());
                            // Server entries of type "1" or "3" are selectable only if that method
                            // is allowed. Other types are left unchanged.
                            for (int i = 0; i < bankAccountList.size(); i++) {
                                switch (bankAccountList.get(i).getType()) {
                                    case "1":
                                        bankAccountList.get(i).setCanSelect(isCanBank);
                                        break;
                                    case "3":
                                        bankAccountList.get(i).setCanSelect(isCanAlipay);
                                        break;
                                    default:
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

    /**
     * Runs on the main thread. GOTO_CLICK_ACCOUNT reloads the account list, and other flags are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventGoto eg) {

        switch (eg.getFlag()) {
            case EventTags.GOTO_CLICK_ACCOUNT:
                getBankAccount();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.llDetail, R.id.llWithdrawalAccount, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDetail:
                break;
            case R.id.llWithdrawalAccount:
                // Opens the account popup over the current bankAccountList with dragging turned
                // off. A pick updates the account text and stores the entry's id for submission.
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .asCustom(new PopupAssociatedAccount(this, bankAccountList).setOnClickReceivedListener(new PopupAssociatedAccount.OnSelectListener() {
                            @Override
                            public void onSelect(BankAccountBean.DataBean bean) {
                                // Type "2" shows only the name, which suits the WeChat entry's
                                // empty account number. Other types show the name and the number.
                                if (bean.getType().equals("2")) {
                                    mDataManager.setValueToView(tvAccountInfo, bean.getRealname());

                                } else {
                                    mDataManager.setValueToView(tvAccountInfo, bean.getRealname() + "-" + bean.getAccount_number());
                                }
                                // type stays "2" (withdraw to account); a bank account's type "1" would read as balance
                                id = bean.getId();
                            }
                        }))
                        .show();
                break;
            case R.id.tvConfirm:
                // A stored user_tel is required before any withdrawal. Without it, only the
                // phone-binding dialog opens and nothing is sent.
                if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))) {
                    new BindPhoneDialog(activity).show();
                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    // Mode "1" always sends account_id "-1". Mode "2" needs a picked account and
                    // stops with a toast if none was chosen.
                    if (type.equals("1")) {
                        map.put("account_id", "-1");
                    } else {
                        if (StringUtil.isBlank(id)) {
                            ToastUtil.showToast("请选择账户");
                            return;
                        } else {
                            map.put("account_id", id);

                        }

                    }
                    // The checks run in order: a blank amount, then missing show data or an amount
                    // above the commission, then an amount below withdrawals_min. With commission
                    // "100" and minimum "10", input "150" fails the second check, "5" fails the
                    // third, and "50" is sent as cash.
                    if (StringUtil.isBlank(mDataManager.getValueFromView(mEtMoney))) {
                        ToastUtil.showToast("请输入提现金额");
                        return;
                    }
                    if (dataBean == null || StringUtil.stringToDouble(mDataManager.getValueFromView(mEtMoney)) > StringUtil.stringToDouble(dataBean.getCommission())) {
                        ToastUtil.showToast("可提现余额不足");
                        return;
                    }
                    if (StringUtil.stringToDouble(mDataManager.getValueFromView(mEtMoney)) < StringUtil.stringToDouble(dataBean.getWithdrawals_min())) {
                        ToastUtil.showToast("提现金额不可低于最小提现金额");
                        return;
                    }
                    // The amount is sent as the text the user typed, not as the parsed number.
                    map.put("cash", mDataManager.getValueFromView(mEtMoney));
                    OkGo.<BaseBean>post("https://www.vendor.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/commissionWithdraw")
                            .tag(activity)
                            .params(map)
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    // On success the server message is shown and the screen
                                    // closes. On failure the message is shown and the form stays
                                    // open.
                                    if (response.body().getCode() >= 0) {
                                        ToastUtil.showToast(response.body().getMessage());
                                        finish();
                                    } else {
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }
                            });

                }


                break;
            default:
                break;
        }
    }

    /**
     * Releases the event-bus registration made in initData, so the closed screen stops receiving
     * account events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }
}
