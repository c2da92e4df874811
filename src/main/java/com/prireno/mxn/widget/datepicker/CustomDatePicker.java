/*
 * Wraps a Dialog of five NumberPicker wheels whose ranges update rebuilds after every change, so
 * each wheel offers only values that keep the whole moment between begin and end. The constructor
 * parses the bounds, inflates the layout and binds the wheels and buttons. show clamps the
 * starting date and runs update, and every wheel change and the confirm button run update again.
 * selected is what reaches the callback. The setters change flags that update reads, so they take
 * effect on the next update.
 */
package com.prireno.mxn.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.prireno.mxn.R;

import java.util.Calendar;

/**
 * Bottom dialog for picking a date (and, with setCanShowPreciseTime, a time) between a begin and
 * an end given as "yyyy-MM-dd HH:mm". show(text) opens it on the date the text holds; 确定 hands the
 * chosen moment to the callback as a timestamp in milliseconds, which callers format back with
 * DateFormatUtils.long2Str.
 */
public class CustomDatePicker {

    /**
     * 选中时间的回调
     */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /**
     * The same callback under its older name.
     */
    public interface ResultHandler extends Callback {
        void handle(long time);

        @Override
        default void onTimeSelected(long timestamp) {
            // Implementers of the older interface write only handle; onTimeSelected passes the
            // timestamp on unchanged.
            handle(timestamp);
        }
    }

    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private boolean canShowPreciseTime = true;
    private boolean scrollLoop = true;

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        this.callback = callback;
        // Each bound is tried first as a date with a time, then as a bare date at midnight.
        begin.setTimeInMillis(parse(beginDateStr));
        end.setTimeInMillis(parse(endDateStr));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        yearPicker = dialog.findViewById(R.id.np_year);
        monthPicker = dialog.findViewById(R.id.np_month);
        dayPicker = dialog.findViewById(R.id.np_day);
        hourPicker = dialog.findViewById(R.id.np_hour);
        minutePicker = dialog.findViewById(R.id.np_minute);
        // One listener serves every wheel. Whichever wheel moved, update re-reads all five, so
        // moving the year can shrink the month range and pull the month into it.
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> update(
                yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue(),
                hourPicker.getValue(), minutePicker.getValue());
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            // Blocks focus on the wheels' text fields, so values change by scrolling, not by
            // typing.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(onChange);
        }
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // Reads the wheels once more before reporting, so the timestamp matches what is shown.
            update(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue(),
                    hourPicker.getValue(), minutePicker.getValue());
            callback.onTimeSelected(selected.getTimeInMillis());
        });
    }

    /**
     * Opens the picker on the date in dateStr ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), kept within
     * begin and end; on begin when the text holds no such date.
     */
    public void show(String dateStr) {
        long time = DateFormatUtils.str2Long(dateStr, true);
        if (time == -1) {
            time = DateFormatUtils.str2Long(dateStr, false);
        }
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(Math.max(begin.getTimeInMillis(), Math.min(end.getTimeInMillis(),
                time == -1 ? begin.getTimeInMillis() : time)));
        // Calendar months run 0–11 while the month wheel runs 1–12, hence the +1.
        update(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH),
                start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE));
        dialog.show();
    }

    /**
     * 设置是否允许点击屏幕或物理返回键关闭
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * 设置是否显示时和分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        // Hidden wheels still hold values, but update sets hour and minute to zero whenever
        // precise time is off.
        hourPicker.setVisibility(visibility);
        minutePicker.setVisibility(visibility);
    }

    /**
     * 设置是否允许循环滚动
     */
    public void setScrollLoop(boolean scrollLoop) {
        // Only stored here. The wheels pick it up the next time update runs through range.
        this.scrollLoop = scrollLoop;
    }

    /**
     * 设置弹出和收起时是否有动画
     */
    public void setCanShowAnim(boolean canShowAnim) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
    }

    /**
     * Sets the wheels to the given date, each held to what begin and end allow for the ones above
     * it, and keeps the result as the selection.
     */
    private void update(int year, int month, int day, int hour, int minute) {
        // Without time wheels, the chosen moment is midnight of the chosen day.
        if (!canShowPreciseTime) {
            hour = 0;
            minute = 0;
        }
        int beginYear = begin.get(Calendar.YEAR);
        int beginMonth = begin.get(Calendar.MONTH) + 1;
        int beginDay = begin.get(Calendar.DAY_OF_MONTH);
        int endYear = end.get(Calendar.YEAR);
        int endMonth = end.get(Calendar.MONTH) + 1;
        int endDay = end.get(Calendar.DAY_OF_MONTH);

        // Order matters, because each range depends on the values kept above it. Take begin
        // 2020-03-15 08:30, end 2021-01-10 18:00, and a request for 2020-02-10 07:00. Year 2020
        // allows months 3–12, so the month becomes 3. March 2020 allows days 15–31, so the day
        // becomes 15. The begin day allows hours 8–23, so the hour becomes 8. The begin hour
        // allows minutes 30–59, so the minute becomes 30.
        year = range(yearPicker, beginYear, endYear, year);
        month = range(monthPicker, year == beginYear ? beginMonth : 1, year == endYear ? endMonth : 12, month);
        Calendar monthStart = Calendar.getInstance();
        monthStart.set(year, month - 1, 1);
        // Number of days in the chosen month, for example 29 for February 2020.
        int days = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean beginMonthNow = year == beginYear && month == beginMonth;
        boolean endMonthNow = year == endYear && month == endMonth;
        day = range(dayPicker, beginMonthNow ? beginDay : 1, endMonthNow ? endDay : days, day);
        boolean beginDayNow = beginMonthNow && day == beginDay;
        boolean endDayNow = endMonthNow && day == endDay;
        hour = range(hourPicker, beginDayNow ? begin.get(Calendar.HOUR_OF_DAY) : 0,
                endDayNow ? end.get(Calendar.HOUR_OF_DAY) : 23, hour);
        minute = range(minutePicker,
                beginDayNow && hour == begin.get(Calendar.HOUR_OF_DAY) ? begin.get(Calendar.MINUTE) : 0,
                endDayNow && hour == end.get(Calendar.HOUR_OF_DAY) ? end.get(Calendar.MINUTE) : 59, minute);

        // clear removes fields left from earlier, so the seconds and milliseconds of the result
        // are zero.
        selected.clear();
        selected.set(year, month - 1, day, hour, minute, 0);
    }

    private int range(NumberPicker picker, int min, int max, int value) {
        // Clamps the value first, then sets the wheel's bounds and value, and returns the kept
        // value for the wheels below.
        int kept = Math.max(min, Math.min(max, value));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(kept);
        picker.setWrapSelectorWheel(scrollLoop);
        return kept;
    }

    private static long parse(String dateStr) {
        long time = DateFormatUtils.str2Long(dateStr, true);
        return time == -1 ? DateFormatUtils.str2Long(dateStr, false) : time;
    }
}
