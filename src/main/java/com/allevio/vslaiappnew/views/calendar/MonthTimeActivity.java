package com.allevio.vslaiappnew.views.calendar;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日历范围选择：按月列出日期，第一次点击选开始日期，第二次点击选结束日期，
 * 点“确定”后通过EventBus发出EventRefrsh（flag 17，值为{开始日期, 结束日期}，格式yyyy/MM/dd）并关闭
 */
public class MonthTimeActivity extends AppCompatActivity {

    private static final int FLAG_DATE_RANGE = 17;  // 日历范围选择器
    private static final int MONTHS_BEFORE = 12;    // 当前月之前显示的月数
    private static final int MONTHS_AFTER = 12;     // 当前月之后显示的月数
    private static final int COLOR_RED = Color.parseColor("#FF454E");

    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

    private Calendar mStart;  // 开始日期
    private Calendar mEnd;    // 结束日期
    private TextView tvRange;
    private MonthAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 头部：取消、标题、确定
        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvCancel = newText("取消", 15, Color.parseColor("#666666"));
        tvCancel.setPadding(dp(15), dp(12), dp(15), dp(12));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = newText("选择日期", 17, Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        TextView tvConfirm = newText("确定", 15, COLOR_RED);
        tvConfirm.setPadding(dp(15), dp(12), dp(15), dp(12));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        titleBar.addView(tvCancel);
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(tvConfirm);
        root.addView(titleBar);

        // 已选范围
        tvRange = newText("", 14, Color.parseColor("#333333"));
        tvRange.setGravity(Gravity.CENTER);
        tvRange.setPadding(0, dp(6), 0, dp(6));
        root.addView(tvRange);

        // 星期
        LinearLayout week = new LinearLayout(this);
        week.setBackgroundColor(Color.parseColor("#F5F5F5"));
        for (String day : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = newText(day, 13, Color.parseColor("#666666"));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, dp(8), 0, dp(8));
            week.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(week);

        // 月份列表，打开时停在当前月
        RecyclerView rvMonth = new RecyclerView(this);
        rvMonth.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MonthAdapter();
        rvMonth.setAdapter(mAdapter);
        rvMonth.scrollToPosition(MONTHS_BEFORE);
        root.addView(rvMonth, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        showRange();
    }

    /**
     * A first tap, or a tap after a full range, starts a new range. The next tap ends it; a day
     * before the start becomes the new start instead.
     */
    private void onDayClick(Calendar day) {
        if (mStart == null || mEnd != null) {
            mStart = day;
            mEnd = null;
        } else if (day.before(mStart)) {
            mStart = day;
        } else {
            mEnd = day;
        }
        showRange();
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
        EventBus.getDefault().post(new EventRefrsh<>(FLAG_DATE_RANGE,
                new String[]{mFormat.format(mStart.getTime()), mFormat.format(mEnd.getTime())}));
        finish();
    }

    private TextView newText(String text, int sp, int color) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 第position项的月份（第MONTHS_BEFORE项为当前月）的1号
     */
    private Calendar monthAt(int position) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        month.add(Calendar.MONTH, position - MONTHS_BEFORE);
        return month;
    }

    /**
     * 月份适配器：每项是月份标题和6行7列的日期
     */
    private class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthHolder> {

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(MonthTimeActivity.this);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = newText("", 15, Color.parseColor("#333333"));
            title.setPadding(dp(15), dp(12), dp(15), dp(6));
            item.addView(title);
            TextView[] days = new TextView[42];
            for (int row = 0; row < 6; row++) {
                LinearLayout line = new LinearLayout(MonthTimeActivity.this);
                for (int col = 0; col < 7; col++) {
                    TextView day = newText("", 14, Color.parseColor("#333333"));
                    day.setGravity(Gravity.CENTER);
                    line.addView(day, new LinearLayout.LayoutParams(0, dp(40), 1));
                    days[row * 7 + col] = day;
                }
                item.addView(line);
            }
            return new MonthHolder(item, title, days);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            Calendar month = monthAt(position);
            holder.title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            // Cells before the 1st are left empty, so the 1st sits under its weekday.
            int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int dayCount = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < holder.days.length; i++) {
                TextView tv = holder.days[i];
                int dayOfMonth = i - offset + 1;
                if (dayOfMonth < 1 || dayOfMonth > dayCount) {
                    tv.setText("");
                    tv.setBackground(null);
                    tv.setOnClickListener(null);
                    tv.setClickable(false);
                    // Rows after the last day are hidden so a month takes only the rows it needs.
                    ((View) tv.getParent()).setVisibility(i / 7 * 7 - offset + 1 > dayCount ? View.GONE : View.VISIBLE);
                    continue;
                }
                ((View) tv.getParent()).setVisibility(View.VISIBLE);
                final Calendar day = (Calendar) month.clone();
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                tv.setText(String.valueOf(dayOfMonth));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(day);
                    }
                });
                boolean isEnd = (mStart != null && day.getTimeInMillis() == mStart.getTimeInMillis())
                        || (mEnd != null && day.getTimeInMillis() == mEnd.getTimeInMillis());
                boolean isBetween = mStart != null && mEnd != null && day.after(mStart) && day.before(mEnd);
                if (isEnd) {
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(COLOR_RED);
                    bg.setCornerRadius(dp(4));
                    tv.setBackground(bg);
                    tv.setTextColor(Color.WHITE);
                } else if (isBetween) {
                    tv.setBackgroundColor(Color.parseColor("#FFE3E4"));
                    tv.setTextColor(Color.parseColor("#333333"));
                } else {
                    tv.setBackground(null);
                    tv.setTextColor(Color.parseColor("#333333"));
                }
            }
        }

        @Override
        public int getItemCount() {
            return MONTHS_BEFORE + 1 + MONTHS_AFTER;
        }

        class MonthHolder extends RecyclerView.ViewHolder {
            TextView title;
            TextView[] days;

            MonthHolder(View itemView, TextView title, TextView[] days) {
                super(itemView);
                this.title = title;
                this.days = days;
            }
        }
    }
}
