/*
 * Lets the user pick a date range from 25 months, the current month plus 12 on each side, shown in
 * a 7-column grid. initializeAdvance fills mDays once. MonthAdapter chooses a layout by element
 * type and routes day taps to onDayClick, which moves the range ends and redraws the whole list.
 * Highlighting compares the very Calendar objects stored in mDays, all set to midnight, so equals,
 * before and after compare whole days.
 */
package com.allevio.vslaiappnew.views.calendar;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日历范围选择：按月列出日期，第一次点击选开始日期，第二次点击选结束日期，
 * 点“确定”后通过EventBus发出EventRefrsh（flag 17，值为{开始日期, 结束日期}，格式yyyy/MM/dd）并关闭
 */
public class MonthTimeActivity extends BaseActivity {

    private static final int FLAG_DATE_RANGE = 17;  // 日历范围选择器
    private static final int MONTHS_BEFORE = 12;    // 当前月之前显示的月数
    private static final int MONTHS_AFTER = 12;     // 当前月之后显示的月数

    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
    // 月份标题（String）、空格（null）和日期（Calendar），每月从它1号的星期排起
    private final List<Object> mDays = new ArrayList<>();

    /**
     * Both start as null; mEnd is set only after mStart and is never before it.
     */
    private Calendar mStart;  // 开始日期
    private Calendar mEnd;    // 结束日期
    private TextView tvRange;
    private RecyclerView.Adapter mAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_month_time};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("选择日期");
        setBackBtn();
        setSetting("确定");
        setSettingOnClickListener(new OnSettingClickListener() {
            @Override
            public void onClick() {
                confirm();
            }
        });
        tvRange = (TextView) findViewById(R.id.tvRange);
        // Index in mDays of the current month's title, used for the initial scroll.
        int current = 0;
        for (int i = 0; i <= MONTHS_BEFORE + MONTHS_AFTER; i++) {
            Calendar month = Calendar.getInstance();
            // The first day of the month at midnight, so every day cloned from it has no time
            // part.
            month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
            month.set(Calendar.MILLISECOND, 0);
            // Months are added after the day is set to 1, so no month-end overflow occurs; i = 0
            // is twelve months back.
            month.add(Calendar.MONTH, i - MONTHS_BEFORE);
            if (i == MONTHS_BEFORE) {
                current = mDays.size();
            }
            mDays.add(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            // SUNDAY is 1, so a month whose 1st falls on a Wednesday (4) gets three blanks, and
            // weeks start on Sunday.
            for (int blank = Calendar.SUNDAY; blank < month.get(Calendar.DAY_OF_WEEK); blank++) {
                mDays.add(null);
            }
            // getActualMaximum gives the real length of the month, from 28 to 31 days.
            for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                Calendar day = (Calendar) month.clone();
                day.set(Calendar.DAY_OF_MONTH, d);
                mDays.add(day);
            }
        }
        RecyclerView rvMonth = (RecyclerView) findViewById(R.id.rvMonth);
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title fills a whole row, so each month's cells start in the first column.
                return mDays.get(position) instanceof String ? 7 : 1;
            }
        });
        rvMonth.setLayoutManager(manager);
        mAdapter = new MonthAdapter();
        rvMonth.setAdapter(mAdapter);
        // 打开时停在当前月
        manager.scrollToPositionWithOffset(current, 0);
        showRange();
    }

    /**
     * A first tap, or a tap after a full range, starts a new range. The next tap ends it; a day
     * before the start becomes the new start instead.
     */
    private void onDayClick(Calendar day) {
        // With 5 to 10 chosen, a tap on 3 starts over with a start of 3 and no end.
        if (mStart == null || mEnd != null) {
            mStart = day;
            mEnd = null;
        } else if (day.before(mStart)) {
            mStart = day;
        } else {
            mEnd = day;
        }
        showRange();
        // Any cell may change its highlight, so the whole list is rebound.
        mAdapter.notifyDataSetChanged();
    }

    private void showRange() {
        String start = mStart == null ? "请选择" : mFormat.format(mStart.getTime());
        String end = mEnd == null ? "请选择" : mFormat.format(mEnd.getTime());
        tvRange.setText("开始：" + start + "    结束：" + end);
    }

    /**
     * Sends the range to the screen that opened this one (flag 17) and closes. Both dates must be
     * chosen; one day is a range that starts and ends on the same day.
     */
    private void confirm() {
        if (mStart == null) {
            ToastUtil.showToast("请选择开始日期");
            return;
        }
        if (mEnd == null) {
            ToastUtil.showToast("请选择结束日期");
            return;
        }
        // The range ends are sent as formatted strings, start first.
        EventBus.getDefault().post(new EventRefrsh<>(FLAG_DATE_RANGE,
                new String[]{mFormat.format(mStart.getTime()), mFormat.format(mEnd.getTime())}));
        finish();
    }

    /**
     * 月份适配器：月份标题占一行，日期每行7个
     */
    private class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Layout ids double as view types, so onCreateViewHolder can inflate the type
            // directly.
            return mDays.get(position) instanceof String ? R.layout.item_month_title : R.layout.item_month_day;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass, since ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Both layouts must have a TextView as their root.
            TextView tv = (TextView) holder.itemView;
            Object item = mDays.get(position);
            if (item instanceof String) {
                tv.setText((String) item);
                return;
            }
            final Calendar day = (Calendar) item;
            tv.setText(day == null ? "" : String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // A blank cell gets a null listener, which clears any listener left by a recycled day
            // cell.
            tv.setOnClickListener(day == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(day);
                }
            });
            // True for both range ends; a one-day range styles a single cell.
            boolean isEnd = day != null && (day.equals(mStart) || day.equals(mEnd));
            // Strictly between the ends, so the ends keep their own style.
            boolean isBetween = day != null && mStart != null && mEnd != null && day.after(mStart) && day.before(mEnd);
            if (isEnd) {
                tv.setBackgroundResource(R.drawable.bg_red_radius_box);
            } else if (isBetween) {
                tv.setBackgroundColor(Color.parseColor("#FFE3E4"));
            } else {
                // Recycled views must have their background cleared.
                tv.setBackground(null);
            }
            tv.setTextColor(isEnd ? Color.WHITE : Color.parseColor("#333333"));
        }

        @Override
        public int getItemCount() {
            return mDays.size();
        }
    }
}
