/*
 * Displays winners as a masked phone number beside a prize name. With more than five entries it
 * reports Integer.MAX_VALUE items and maps every position back into the list by modulo, so the
 * list can scroll without reaching an end. With five or fewer entries it shows each one once.
 */
package com.allevio.vslaiappnew.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.WinningPrizeBean;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.List;

public class WinningPrizeAdapter extends RecyclerView.Adapter<WinningPrizeAdapter.ViewHolder> {

    private List<WinningPrizeBean.DataBeanX.DataBean> dataList;
    private Context context;

    public WinningPrizeAdapter(@Nullable List<WinningPrizeBean.DataBeanX.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_winning_prize, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position wraps by modulo, e.g. 7 entries and position 9 read entry 2.
        if (!StringUtil.isBlank(dataList.get(position % dataList.size()).getUser_tel())) {
            StringBuilder str = new StringBuilder(dataList.get(position % dataList.size()).getUser_tel());
            // Characters at indices 3 to 6 become four asterisks, e.g. "13812345678" shows as
            // "138****5678".
            str.replace(3, 7, "****");
            holder.tvPhoneNumber.setText(str);
        } else {
            holder.tvPhoneNumber.setText("");
        }
        holder.tvPrice.setText(dataList.get(position % dataList.size()).getPrize_name());
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        // Six or more entries switch to the endless count, while up to five are shown once each; a
        // null list yields no rows.
        if (dataList.size() > 5) {
            return Integer.MAX_VALUE;
        }
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPhoneNumber;
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPhoneNumber = (TextView) itemView.findViewById(R.id.tvPhoneNumber);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        }
    }

}
