// Small replacement for the wheel picker library's TimePickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker in a dialog, starting at setDate and limited to setRangDate; the title shows the
 * picked date with the setLabel units. 确定 hands the
 * picked day (time of day 00:00) to the OnTimeSelectListener.
 */
public class TimePickerView {

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        final DatePicker datePicker = new DatePicker(context);
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        Calendar initial = builder.date != null ? builder.date : Calendar.getInstance();
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH)))
                .setView(datePicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (builder.listener != null) {
                            Calendar picked = Calendar.getInstance();
                            picked.clear();
                            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                            builder.listener.onTimeSelect(picked.getTime(), datePicker);
                        }
                    }
                })
                .show();
        datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        dialog.setTitle(title(year, month, day));
                    }
                });
    }

    /**
     * The picked date in the title: each field of the type followed by its label (the platform
     * DatePicker shows no labels of its own).
     */
    private String title(int year, int month, int day) {
        String[] labels = builder.labels != null ? builder.labels : new String[]{"-", "-", ""};
        return builder.type == Type.YEAR_MONTH_DAY ? year + labels[0] + (month + 1) + labels[1] + day + labels[2] : null;
    }

    /**
     * Which fields the picker offers; the app only picks a day.
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    /**
     * Receives the picked date.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, android.view.View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private String[] labels;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Unit labels of the year, month, day, hour, minute and second fields.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
