/*
 * Binds each task in the user's task list to an item_mine_take row. Each row shows the title, a
 * status icon chosen from the adapter-wide status string, and one line for each non-blank field of
 * the task's first rule. The status is fixed at construction, so one adapter instance serves only
 * one status. formatRules builds each rule line, coloring the value between a prefix and a unit.
 * Taps on the goods line and the detail view are passed on through the base adapter's child-click
 * listeners.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.TaskMineBean;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.List;

public class TaskMineAdapter extends BaseQuickAdapter<TaskMineBean.DataBean.UserTaskInfoBean.TaskInfoBean, BaseViewHolder> {

    /**
     * Shared by every row and compared against "1", "2" and "3" in convert, so it must not be
     * null.
     */
    private String taskStatus;

    /**
     * The status is stored as given; any value other than "1", "2" or "3" sets no status icon.
     */
    public TaskMineAdapter(@Nullable List<TaskMineBean.DataBean.UserTaskInfoBean.TaskInfoBean> data, String status) {
        super(R.layout.item_mine_take, data);
        this.taskStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskMineBean.DataBean.UserTaskInfoBean.TaskInfoBean item) {
        helper.setText(R.id.tvTaskTitle, item.getTask_name());
        if (taskStatus.equals("1")) {
            helper.setImageResource(R.id.imgStatus, R.mipmap.icon_task_processing);
        }
        if (taskStatus.equals("2")) {
            helper.setImageResource(R.id.imgStatus, R.mipmap.icon_task_completed);
        }
        if (taskStatus.equals("3")) {
            helper.setImageResource(R.id.imgStatus, R.mipmap.icon_task_expired);
        }
        // All ten rule lines are hidden first, so a recycled row never shows a line left over from
        // the task it held before; only the non-blank fields below turn their lines back on.
        helper.setVisible(R.id.tvReferrals, false);
        helper.setVisible(R.id.tvDistributionCommission, false);
        helper.setVisible(R.id.tvDistributionOrders, false);
        helper.setVisible(R.id.tvOrderTotalMoney, false);
        helper.setVisible(R.id.tvOrderTotalSum, false);
        helper.setVisible(R.id.tvPayOrderTotalNum, false);
        helper.setVisible(R.id.tvGoodsName, false);
        helper.setVisible(R.id.tvGoodsCommentNum, false);
        helper.setVisible(R.id.tvTotalRecharge, false);
        helper.setVisible(R.id.tvSingleRecharge, false);
        // Only the first rule is read. An empty rule list leaves every line hidden and skips the
        // detail click, while a null list would throw here.
        if (item.getTask_rule().size() > 0) {
            TaskMineBean.DataBean.UserTaskInfoBean.TaskInfoBean.TaskRuleBean taskRuleBean = item.getTask_rule().get(0);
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
            // The line is shown when the goods id is non-blank, but its text uses the goods name.
            if (!StringUtil.isBlank(taskRuleBean.getGoods_id())) {
                helper.setVisible(R.id.tvGoodsName, true);
                helper.setText(R.id.tvGoodsName, formatRules("购买", taskRuleBean.getGoods_name(), "商品"));
                // Lets the host react to taps on the goods line, the same way as for the detail
                // view below.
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
            helper.addOnClickListener(R.id.tvDetail);
        }

    }

    /**
     * Wraps result in a font tag so only the value is colored. For example, ("推荐人数达", "5", "人")
     * gives 推荐人数达<font ...>5</font>人, which renders as one line with 5 in color. result is
     * inserted as is, so a character such as < in it is read as HTML.
     */
    private Spanned formatRules(String title, String result, String point) {
        return Html.fromHtml(title + "<font color=\"#FF454E\">" + result + "</font>" + point);
    }

}
