/*
 * Shows one row per friend who helped with a bargain: a round avatar image, the helper's name and
 * how much they cut off the price.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BargainDetailBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class BargainHelperAdapter extends BaseQuickAdapter<BargainDetailBean.DataBean.HelpBargainListBean, BaseViewHolder> {


    public BargainHelperAdapter(@Nullable List<BargainDetailBean.DataBean.HelpBargainListBean> data) {
        super(R.layout.item_bargain_helper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainDetailBean.DataBean.HelpBargainListBean item) {

        HttpImageView imgHead = helper.getView(R.id.imgHead);
        imgHead.loadHeaderImage(item.getHelp_user_headimg());
        helper.setText(R.id.tvUserName, item.getHelp_name());
        // For example, a help_price of "3.5" shows as "帮忙砍了3.5元".
        helper.setText(R.id.tvBargainMoney, "帮忙砍了" + item.getHelp_price() + "元");
    }
}
