package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.RefundBean;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<RefundBean.DataBean.RefundDetailBean.GoodsListBean, BaseViewHolder> {
    public RefundAdapter(@Nullable List<RefundBean.DataBean.RefundDetailBean.GoodsListBean> data) {
        super(R.layout.item_lv_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundBean.DataBean.RefundDetailBean.GoodsListBean item) {
        HttpImageView ivImg = helper.getView(R.id.ivImg);
        ivImg.loadSquareImage(item.getPic_cover());
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        // Spec value names are joined with "/", e.g. 红 and XL give "红/XL". While the joined text
        // is still blank, the next value starts it without a slash. With null or empty spec,
        // tvSkuName is cleared in this bind.
        if (item.getSpec() != null && !item.getSpec().isEmpty()) {
            String spec = "";
            for (RefundBean.DataBean.RefundDetailBean.GoodsListBean.SpecBean specBean : item.getSpec()) {
                if (StringUtil.isBlank(spec)) {
                    spec = specBean.getSpec_value_name();
                } else {
                    spec += "/" + specBean.getSpec_value_name();
                }
            }
            helper.setText(R.id.tvSkuName, spec);
        } else {
            helper.setText(R.id.tvSkuName, "");
        }
        helper.setText(R.id.tvNum, "x" + item.getNum());
    }
}
