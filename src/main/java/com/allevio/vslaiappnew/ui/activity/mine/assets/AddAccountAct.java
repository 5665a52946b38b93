/*
 * Form for creating or editing a withdrawal account, made of the holder's name, an account type
 * code and the account number. initView reads the "page" extra, which serves both as the title and
 * as the mode; the edit title prefills the form from the "bean" extra. initData then loads the
 * platform config to record which account types are enabled. Tapping the type row opens a popup
 * whose choice sets the type code, and confirm validates the fields and posts them to the add or
 * update endpoint. On success it posts two sticky EventBus events and closes.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BankAccountBean;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.PlatFormConfigBean;
import com.allevio.vslaiappnew.event.EventGoto;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.PopupWindowManager;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddAccountAct extends BaseActivity {

    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.tvAccountType)
    TextView tvAccountType;
    @Bind(R.id.etAccount)
    EditText etAccount;
    @Bind(R.id.llAccountType)
    LinearLayout llAccountType;

    /**
     * Window title and mode selector; initData and the confirm branch compare it with the edit and
     * add titles.
     */
    private String page;
    /**
     * Account type code sent with the form. It stays "1", the code the popup's bank card label
     * maps to, unless the popup or the edited account changes it.
     */
    private String type = "1";
    /**
     * These flags are set from the config codes "1" to "4". All start false, so a failed config
     * request leaves every flag false.
     */
    private boolean isCanBlance = false;
    private boolean isCanWechat = false;
    private boolean isCanAlipay = false;
    private boolean isCanBank = false;
    /**
     * The account being edited, taken from the "bean" extra; it is read for prefilling and for
     * account_id on update.
     */
    private BankAccountBean.DataBean mDataBean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_add_account};
    }

    @Override
    protected void initializeAdvance() {
        initView();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the @OnClick handler through AddAccountAct$$ViewBinder.
        ButterKnife.bind(this);
    }

    private void initView() {
        if (getIntent().hasExtra("page")) {
            page = getIntent().getStringExtra("page");
        }
        if (getIntent().hasExtra("bean")) {
            mDataBean = (BankAccountBean.DataBean) getIntent().getSerializableExtra("bean");
        }
        setBackBtn();
        setTitle(page);
    }

    private void initData() {
        // In edit mode the form and the type code start from the existing account, so confirming
        // without changes resends its current values.
        if (page.equals("修改账户")) {
            mDataManager.setValueToView(etName, mDataBean.getRealname());
            mDataManager.setValueToView(etAccount, mDataBean.getAccount_number());
            type = mDataBean.getType();
        }

        // Enable the withdrawal account types allowed by the platform config
        OkGo.<PlatFormConfigBean>post("https://www.shop-api.example/wapapi/config")
                .tag(activity)
                .execute(new DialogCallback<PlatFormConfigBean>(activity, new TypeToken<PlatFormConfigBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<PlatFormConfigBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Each entry of withdraw_message is a code string. Unknown codes are
                            // ignored, and a code listed twice just sets its flag again.
                            for (int i = 0; i < response.body().getData().getConfig().getWithdraw_conf().getWithdraw_message().size(); i++) {
                                switch (response.body().getData().getConfig().getWithdraw_conf().getWithdraw_message().get(i)) {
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
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.llAccountType, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAccountType:
                // Hides the soft keyboard before the popup anchors to the type row.
                mDataManager.toggleOffInputSoft(activity);
                PopupWindowManager.getInstance(activity).showAddAccount(llAccountType, activity, isCanBank, isCanAlipay, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String[] type) {
                        mDataManager.setValueToView(tvAccountType, type[0]);
                        switch (type[0]) {
                            case "微信":
                                AddAccountAct.this.type = "2";
                                break;
                            case "支付宝":
                                AddAccountAct.this.type = "3";
                                break;
                            case "银行卡":
                                AddAccountAct.this.type = "1";
                                break;
                        }
                    }
                });
                break;
            case R.id.tvConfirm:
                // The name is checked before the account number, so with both blank only the name
                // prompt appears.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etName))) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etAccount))) {
                    ToastUtil.showToast("请输入账户号码");
                    return;
                }
                // Both requests send realname, type and account_number; the update also sends
                // account_id.
                Map<String, String> postData = new HashMap<>();
                postData.put("realname", mDataManager.getValueFromView(etName));
                postData.put("type", type);
                postData.put("account_number", mDataManager.getValueFromView(etAccount));
                // Any page value other than the add title, including the edit title, takes the
                // update path and needs mDataBean.
                if (page.equals("新增账户")) {
                    OkGo.<BaseBean>post("https://www.shop-api.example/wapapi/member/add_bank_account")
                            .tag(activity)
                            .params(postData)
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    // Both events are posted sticky, so a subscriber that
                                    // registers after this activity finishes still receives them.
                                    // A negative code does not finish the activity here, and the
                                    // form stays open.
                                    if (response.body().getCode() >= 0) {
                                        ToastUtil.showToast(response.body().getMessage());
                                        EventBus.getDefault().postSticky(new EventGoto(EventTags.GOTO_CLICK_ACCOUNT));
                                        EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ADD_ACCOUNT));
                                        finish();
                                    }
                                }
                            });
                } else {
                    postData.put("account_id", mDataBean.getId());
                    OkGo.<BaseBean>post("https://www.shop-api.example/wapapi/member/update_account")
                            .tag(activity)
                            .params(postData)
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    if (response.body().getCode() >= 0) {
                                        ToastUtil.showToast(response.body().getMessage());
                                        EventBus.getDefault().postSticky(new EventGoto(EventTags.GOTO_CLICK_ACCOUNT));
                                        EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ADD_ACCOUNT));
                                        finish();
                                    }
                                }
                            });

                }
                break;
        }
    }
}
