/*
 * Binds saved withdrawal accounts into rows showing holder name, account number and a type label.
 * It registers the edit and delete icons as child-click targets through the base adapter's helper.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BankAccountBean;

import java.util.List;

public class WithdrawalAccountAdapter extends BaseQuickAdapter<BankAccountBean.DataBean,BaseViewHolder> {
    public WithdrawalAccountAdapter(@Nullable List<BankAccountBean.DataBean> data) {
        super(R.layout.item_lv_withdrawal_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankAccountBean.DataBean item) {
        helper.addOnClickListener(R.id.ivEdit);
        helper.addOnClickListener(R.id.ivDelete);
        helper.setText(R.id.tvName,item.getRealname());
        helper.setText(R.id.tvAccount,item.getAccount_number());
        // Type codes "1", "2" and "3" map to the bank card, WeChat and Alipay labels; any other
        // code leaves tvAccountType untouched.
        switch (item.getType()){
            case "1":
                helper.setText(R.id.tvAccountType,"银行卡");
                break;
            case "2":
                helper.setText(R.id.tvAccountType,"微信");
                break;
            case "3":
                helper.setText(R.id.tvAccountType,"支付宝");
                break;
        }
    }
}
