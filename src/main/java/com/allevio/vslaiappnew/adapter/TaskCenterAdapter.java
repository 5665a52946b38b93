/*
 * Binds task-center rows: the title, the requirement lines of the task's first rule, and the
 * detail and receive buttons. Every requirement view is hidden first, and each is shown only if
 * its rule field is non-blank, so a recycled row never keeps lines from an earlier task.
 * formatRules turns each value into HTML with the number in red. The receive button is enabled and
 * reads "领取" only while the task status is 0.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.TaskCenterBean;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.List;

public class TaskCenterAdapter extends BaseQuickAdapter<TaskCenterBean.DataBean.UserTaskInfoBean.TaskInfoBean, BaseViewHolder> {
    public TaskCenterAdapter(@Nullable List<TaskCenterBean.DataBean.UserTaskInfoBean.TaskInfoBean> data) {
        super(R.layout.item_task_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.DataBean.UserTaskInfoBean.TaskInfoBean item) {

        helper.setText(R.id.tvTaskTitle, item.getTask_name());

        // These ten ids match the ten checks below; a new requirement needs its id here too, or a
        // recycled row could keep showing a line from an earlier task.
        for (int viewId : new int[]{R.id.tvReferrals, R.id.tvDistributionCommission, R.id.tvDistributionOrders,
                R.id.tvOrderTotalMoney, R.id.tvOrderTotalSum, R.id.tvPayOrderTotalNum, R.id.tvGoodsName,
                R.id.tvGoodsCommentNum, R.id.tvTotalRecharge, R.id.tvSingleRecharge}) {
            helper.getView(viewId).setVisibility(View.GONE);
        }
        // Only the first rule is read, so further rules are never shown; getTask_rule() must be
        // non-null, since size() is called on it.
        if (item.getTask_rule().size() > 0) {
            TaskCenterBean.DataBean.UserTaskInfoBean.TaskInfoBean.TaskRuleBean taskRuleBean = item.getTask_rule().get(0);
            // Each requirement line is made visible only when its value is non-blank. A blank
            // value leaves that view hidden.
            if (!StringUtil.isBlank(taskRuleBean.getReferrals())) {
                helper.setVisible(R.id.tvReferrals, true);
                helper.setText(R.id.tvReferrals, formatRules("推荐人数达", taskRuleBean.getReferrals(), "人"));
            }
            if (!StringUtil.isBlank(taskRuleBean.getDistribution_commission())) {
                helper.setVisible(R.id.tvDistributionCommission, true);
                helper.setText(R.id.tvDistributionCommission, formatRules("分销佣金达", taskRuleBean.getDistribution_commission(), "元"));

            }
            if (!StringUtil.isBlank(taskRuleBean.getDistribution_orders())) {
                helper.setVisible(R.id.tvDistributionOrders, true);
                helper.setText(R.id.tvDistributionOrders, formatRules("分销订单达", taskRuleBean.getDistribution_orders(), "笔"));
            }
            if (!StringUtil.isBlank(taskRuleBean.getOrder_total_money())) {
                helper.setVisible(R.id.tvOrderTotalMoney, true);
                helper.setText(R.id.tvOrderTotalMoney, formatRules("订单金额满", taskRuleBean.getOrder_total_money(), "元"));
            }
            if (!StringUtil.isBlank(taskRuleBean.getOrder_total_sum())) {
                helper.setVisible(R.id.tvOrderTotalSum, true);
                helper.setText(R.id.tvOrderTotalSum, formatRules("订单累计金额满", taskRuleBean.getOrder_total_sum(), "元"));
            }
            if (!StringUtil.isBlank(taskRuleBean.getPay_order_total_num())) {
                helper.setVisible(R.id.tvPayOrderTotalNum, true);
                helper.setText(R.id.tvPayOrderTotalNum, formatRules("支付订单达", taskRuleBean.getPay_order_total_num(), "笔"));
            }
            // This line is chosen by goods id but shows the goods name, and tvGoodsName only
            // becomes clickable through the child-click listener when an id is present.
            if (!StringUtil.isBlank(taskRuleBean.getGoods_id())) {
                helper.setVisible(R.id.tvGoodsName, true);
                helper.setText(R.id.tvGoodsName, formatRules("购买", taskRuleBean.getGoods_name(), "商品"));
                helper.addOnClickListener(R.id.tvGoodsName);
            }
            if (!StringUtil.isBlank(taskRuleBean.getGoods_comment_num())) {
                helper.setVisible(R.id.tvGoodsCommentNum, true);
                helper.setText(R.id.tvGoodsCommentNum, formatRules("累计评价", taskRuleBean.getGoods_comment_num(), "次"));
            }
            if (!StringUtil.isBlank(taskRuleBean.getTotal_recharge())) {
                helper.setVisible(R.id.tvTotalRecharge, true);
                helper.setText(R.id.tvTotalRecharge, formatRules("累计充值达", taskRuleBean.getTotal_recharge(), "元"));
            }
            if (!StringUtil.isBlank(taskRuleBean.getSingle_recharge())) {
                helper.setVisible(R.id.tvSingleRecharge, true);
                helper.setText(R.id.tvSingleRecharge, formatRules("单次充值满", taskRuleBean.getSingle_recharge(), "元"));
            }
        }
        // Both buttons are registered on every bind, but a disabled receive button does not fire
        // its click.
        helper.addOnClickListener(R.id.tvDetail);
        helper.addOnClickListener(R.id.tvReceive);
        // For example, status 0 gives an enabled "领取" button, and status 1 gives a disabled "已领取"
        // one.
        helper.getView(R.id.tvReceive).setEnabled(item.getTask_info_status() == 0);
        helper.setText(R.id.tvReceive, item.getTask_info_status() == 0 ? "领取" : "已领取");
    }


    // 规则数值用红色高亮显示
    private Spanned formatRules(String prefix, String value, String suffix) {
        // For example, ("推荐人数达", "5", "人") builds the prefix, then 5 inside a red font tag, then
        // the suffix, and renders with only 5 in red.
        String content = prefix + "<font color=\"#FF454E\">" + value + "</font>" + suffix;
        return Html.fromHtml(content);
    }
}
