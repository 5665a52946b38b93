/*
 * Shows one task's details and lets the user claim it. initView reads the task id from the intent
 * and attaches adapters over two empty lists. initData then posts that id to the detail endpoint,
 * and its callback fills the views and refills those lists. Tapping tvReceive posts the same id to
 * the claim endpoint, and on success the button switches to a disabled, claimed state.
 */
package com.allevio.vslaiappnew.ui.activity.mine.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.TaskRewardsAdapter;
import com.allevio.vslaiappnew.adapter.TaskRulesAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.TaskDetailBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.richtext.RichText;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailAct extends BaseActivity {

    @Bind(R.id.imgTask)
    HttpImageView imgTask;
    @Bind(R.id.tvTaskTitle)
    TextView tvTaskTitle;
    @Bind(R.id.tvTaskType)
    TextView tvTaskType;
    @Bind(R.id.tvTaskTime)
    TextView tvTaskTime;
    @Bind(R.id.tvTaskRequire)
    TextView tvTaskRequire;
    @Bind(R.id.tvReceive)
    TextView tvReceive;
    @Bind(R.id.tvTaskContent)
    RichText tvTaskContent;
    @Bind(R.id.rvTaskRules)
    RecyclerView rvTaskRules;
    @Bind(R.id.rvTaskReward)
    RecyclerView rvTaskReward;
    /**
     * Holds the last successful detail payload and stays null until the callback in initData runs.
     */
    private TaskDetailBean.DataBean dataBean;
    /**
     * Task id sent with both requests. This default is kept only when the launching intent has no
     * general_poster_id extra.
     */
    private String generalPosterId = "19";
    private TaskRulesAdapter taskRulesAdapter;
    /**
     * The adapters hold these same list objects, so the lists must be changed in place and never
     * reassigned. Otherwise the adapters would keep drawing the old lists.
     */
    private List<TaskDetailBean.DataBean.GeneralTaskDetailBean.TaskRuleRewardBean.TaskRuleBean> taskRuleBeans = new ArrayList<>();
    private List<String> taskRewards = new ArrayList<>();
    private TaskRewardsAdapter taskRewardsAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_task_detail};
    }

    @Override
    protected void initializeAdvance() {
        // initView must run before initData so that generalPosterId and both adapters are ready
        // before the request is sent and its callback notifies them.
        setBackBtn();
        setTitle("任务详情");
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("general_poster_id")) {
            generalPosterId = getIntent().getStringExtra("general_poster_id");
        }
        taskRulesAdapter = new TaskRulesAdapter(taskRuleBeans);
        taskRewardsAdapter = new TaskRewardsAdapter(taskRewards);
        rvTaskRules.setLayoutManager(new LinearLayoutManager(this));
        rvTaskReward.setLayoutManager(new LinearLayoutManager(this));
        rvTaskRules.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.Line).size(1).build());
        rvTaskReward.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.Line).size(1).build());
        rvTaskRules.setAdapter(taskRulesAdapter);
        rvTaskReward.setAdapter(taskRewardsAdapter);
    }

    private void initData() {
        // The request is tagged with the activity so it can be grouped and cancelled by that tag.
        // DialogCallback parses the body into a TaskDetailBean through the type token.
        OkGo.<TaskDetailBean>post("https://www.taskshop.example/wapapi/addons/execute/addons/taskcenter/controller/taskcenter/action/getTaskDetail")
                .tag(activity)
                .params("general_poster_id", generalPosterId)
                .execute(new DialogCallback<TaskDetailBean>(activity, new TypeToken<TaskDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<TaskDetailBean> response) {
                        // Any code of zero or more counts as success. A negative code leaves the
                        // screen unchanged and shows no message, unlike the claim reply below.
                        if (response.body().getCode() >= 0) {
                            dataBean = response.body().getData();
                            imgTask.loadSquareImage(dataBean.getGeneral_task_detail().getTask_img());
                            tvTaskTitle.setText(dataBean.getGeneral_task_detail().getTask_name());
                            // A task_kind of 1 picks the single-task label, and every other value
                            // shows the multiple-task label.
                            tvTaskType.setText(dataBean.getGeneral_task_detail().getTask_kind() == 1 ? "单次任务" : "多次任务");
                            tvTaskTime.setText(dataBean.getGeneral_task_detail().getStart_task_time() + "~" + dataBean.getGeneral_task_detail().getEnd_task_time());
                            // Both hour figures use the same task_limit_time, so a value of 24
                            // reads as a 24-hour reclaim interval and a 24-hour completion window.
                            tvTaskRequire.setText("每隔" + dataBean.getGeneral_task_detail().getTask_limit_time() + "小时可重新领取，领取后" + dataBean.getGeneral_task_detail().getTask_limit_time() + "小时内完成");
                            tvTaskContent.setRichText(dataBean.getGeneral_task_detail().getTask_explain());
                            // An is_get of 0 means the task is unclaimed, so the button shows the
                            // claim text and stays enabled. Any other value shows the claimed text
                            // and disables the button, which also blocks onClick.
                            tvReceive.setText(dataBean.getGeneral_task_detail().getIs_get() == 0 ? "领取" : "已领取");
                            tvReceive.setEnabled(dataBean.getGeneral_task_detail().getIs_get() == 0);
                            // Only the first rule/reward entry is shown. If the list is empty, the
                            // rows from before are left as they were.
                            if (dataBean.getGeneral_task_detail().getTask_rule_reward().size() > 0) {
                                taskRuleBeans.clear();
                                taskRewards.clear();
                                taskRuleBeans.addAll(dataBean.getGeneral_task_detail().getTask_rule_reward().get(0).getTask_rule());
                                taskRulesAdapter.notifyDataSetChanged();
                                TaskDetailBean.DataBean.GeneralTaskDetailBean.TaskRuleRewardBean.TaskRewardBean task_reward =
                                        dataBean.getGeneral_task_detail().getTask_rule_reward().get(0).getTask_reward();
                                // Each reward kind adds a row only when its value is not blank, in
                                // the order points, balance, red packet, growth, gift voucher,
                                // coupon. For example, point "10" and balance "5" with the rest
                                // blank gives two rows: the points row first, then the balance
                                // row.
                                if (!StringUtil.isBlank(task_reward.getPoint())) {
                                    taskRewards.add(task_reward.getPoint() + "个积分");
                                }
                                if (!StringUtil.isBlank(task_reward.getBalance())) {
                                    taskRewards.add(task_reward.getBalance() + "元余额");
                                }
                                if (!StringUtil.isBlank(task_reward.getWchat_red_packet())) {
                                    taskRewards.add(task_reward.getWchat_red_packet() + "元微信红包");
                                }
                                if (!StringUtil.isBlank(task_reward.getGrowth())) {
                                    taskRewards.add(task_reward.getGrowth() + "成长值");
                                }
                                if (!StringUtil.isBlank(task_reward.getGift_voucher_name())) {
                                    taskRewards.add(task_reward.getGift_voucher_name() + " 礼品券");
                                }
                                if (!StringUtil.isBlank(task_reward.getCoupon_name())) {
                                    taskRewards.add(task_reward.getCoupon_name() + " 优惠券");
                                }
                                taskRewardsAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    @OnClick(R.id.tvReceive)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvReceive:
                OkGo.<BaseBean>post("https://www.taskshop.example/wapapi/addons/execute/addons/taskcenter/controller/taskcenter/action/getMyTask")
                        .tag(activity)
                        .params("general_poster_id", generalPosterId)
                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                                // On success the button is updated locally, without refetching the
                                // details. On a negative code the server message is shown and the
                                // button stays enabled for another try.
                                if (response.body().getCode() >= 0) {
                                    tvReceive.setEnabled(false);
                                    tvReceive.setText("已领取");
                                } else {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }
                        });
                break;
        }

    }
}
