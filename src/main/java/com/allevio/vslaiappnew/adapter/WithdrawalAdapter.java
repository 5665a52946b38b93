/*
 * Binds withdrawal accounts as selectable rows with name, account number and type label. The radio
 * button's enabled state comes from each item's canSelect flag, and the button is registered as a
 * child-click target.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BankAccountBean;

import java.util.List;

public class WithdrawalAdapter extends BaseQuickAdapter<BankAccountBean.DataBean,BaseViewHolder> {

    public WithdrawalAdapter(@Nullable List<BankAccountBean.DataBean> data) {
        super(R.layout.item_withdrawal_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankAccountBean.DataBean item) {
        helper.setText(R.id.tvName,item.getRealname());
        helper.setText(R.id.tvAccount,item.getAccount_number());
        helper.addOnClickListener(R.id.radioBtn);
        // Set on every bind so a reused row takes the current item's state, not the previous
        // one's.
        helper.getView(R.id.radioBtn).setEnabled(item.isCanSelect());
        // Type "2" hides the account-number row, "1" and "3" show it; any other code leaves both
        // the label and that row's visibility as they were.
        switch (item.getType()){
            case "1":
                helper.setText(R.id.tvAccountType,"银行卡");
                helper.setVisible(R.id.llAccountNumber,true);
                break;
            case "2":
                helper.setText(R.id.tvAccountType,"微信");
                helper.setVisible(R.id.llAccountNumber,false);
                break;
            case "3":
                helper.setText(R.id.tvAccountType,"支付宝");
                helper.setVisible(R.id.llAccountNumber,true);
                break;
        }
    }
}
