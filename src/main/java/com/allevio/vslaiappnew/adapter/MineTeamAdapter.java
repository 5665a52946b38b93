/*
 * Lists team members in item_lv_mine_team, the same layout MineClientAdapter uses, showing the
 * head image, member name, distributor level name, team size and commission.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.TeamBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class MineTeamAdapter extends BaseQuickAdapter<TeamBean.DataObjectBean.DataBean, BaseViewHolder> {
    public MineTeamAdapter(@Nullable List<TeamBean.DataObjectBean.DataBean> data) {
        super(R.layout.item_lv_mine_team, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TeamBean.DataObjectBean.DataBean item) {
        HttpImageView ivImg = viewHolder.getView(R.id.ivHeader);
        ivImg.loadHeaderImage(item.getUser_headimg());
        viewHolder.setText(R.id.tvName, item.getMember_name());
        viewHolder.setText(R.id.tvLevel, item.getDistributor_level_name());
        // Both numbers are wrapped in fixed prefix and unit text, so a teamcount of 8 and a
        // commission of 12.5 give "团队人数：8人" and "佣金：12.5元".
        viewHolder.setText(R.id.tvNumber, "团队人数：" + item.getTeamcount() + "人");
        viewHolder.setText(R.id.tvCommission, "佣金：" + item.getCommission() + "元");
    }
}
