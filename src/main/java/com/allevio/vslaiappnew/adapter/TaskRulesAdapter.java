/*
 * Shows one rule of a task detail per row in tvRule, colored by whether that rule is complete.
 * Each row checks the rule's fields in a fixed order and writes a prefixed line for each non-blank
 * one.
 */
package com.allevio.vslaiappnew.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.TaskDetailBean;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.List;

public class TaskRulesAdapter extends BaseQuickAdapter<TaskDetailBean.DataBean.GeneralTaskDetailBean.TaskRuleRewardBean.TaskRuleBean, BaseViewHolder> {

    public TaskRulesAdapter(@Nullable List<TaskDetailBean.DataBean.GeneralTaskDetailBean.TaskRuleRewardBean.TaskRuleBean> data) {
        super(R.layout.item_task_rules, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailBean.DataBean.GeneralTaskDetailBean.TaskRuleRewardBean.TaskRuleBean item) {
        Resources resources = mContext.getResources();
        // Only is_complete equal to 1 counts as done and turns the text green; 0 or any other
        // value gives red.
        helper.setTextColor(R.id.tvRule, item.getIs_complete() == 1 ? resources.getColor(R.color.green) : resources.getColor(R.color.red));

        // Every matching field writes the same view, so when several fields are non-blank the last
        // one in this order wins. A rule with both referrals and single_recharge set shows only
        // the single recharge line.
        if (!StringUtil.isBlank(item.getReferrals()))
            helper.setText(R.id.tvRule, "● 分销人数达" + item.getReferrals() + "人");
        if (!StringUtil.isBlank(item.getDistribution_commission()))
            helper.setText(R.id.tvRule, "● 分销佣金达" + item.getDistribution_commission() + "元");
        if (!StringUtil.isBlank(item.getDistribution_orders()))
            helper.setText(R.id.tvRule, "● 分销订单达" + item.getDistribution_orders() + "笔");
        if (!StringUtil.isBlank(item.getOrder_total_money()))
            helper.setText(R.id.tvRule, "● 订单金额满" + item.getOrder_total_money() + "元");
        if (!StringUtil.isBlank(item.getOrder_total_sum()))
            helper.setText(R.id.tvRule, "● 订单累计" + item.getOrder_total_sum() + "元");
        if (!StringUtil.isBlank(item.getPay_order_total_num()))
            helper.setText(R.id.tvRule, "● 支付订单达" + item.getPay_order_total_num() + "笔");
        // Unlike the task list adapter, this line is keyed on the goods name itself, not the goods
        // id.
        if (!StringUtil.isBlank(item.getGoods_name()))
            helper.setText(R.id.tvRule, "● 购买 " + item.getGoods_name() + " 商品");
        if (!StringUtil.isBlank(item.getGoods_comment_num()))
            helper.setText(R.id.tvRule, "● 累计评价" + item.getGoods_comment_num() + "次");
        if (!StringUtil.isBlank(item.getTotal_recharge()))
            helper.setText(R.id.tvRule, "● 累计充值达" + item.getTotal_recharge() + "元");
        if (!StringUtil.isBlank(item.getSingle_recharge()))
            helper.setText(R.id.tvRule, "● 单次充值满" + item.getSingle_recharge() + "元");

    }

}
