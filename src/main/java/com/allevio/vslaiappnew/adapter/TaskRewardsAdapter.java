/*
 * Lists reward texts, each with a 1-based number in front.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;

import java.util.List;

public class TaskRewardsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TaskRewardsAdapter(@Nullable List<String> data) {
        super(R.layout.item_task_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The position and 1 are added as ints before the string join, so position 0 with "X"
        // gives "1、X", not "01、X".
        helper.setText(R.id.tvReward, helper.getAdapterPosition() + 1 + "、" + item);
    }

}
