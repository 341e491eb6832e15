/*
 * Shows up to five numeric wheels for year, month, day, hour and minute, keeps the chosen time
 * inside a min/max range, and hands back a Date on confirm. Each wheel's adapter holds a run of
 * consecutive integers, so a wheel's value is the adapter's first item plus its index; setValue
 * and getValue convert between the two. Changing the year or month rebuilds the dependent
 * adapters, and every wheel change runs checkRange, which snaps the time back to the nearest
 * bound. The range must exist before any setTime call, which is why the constructor calls setRange
 * first.
 */
package com.galdanex.widget.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.util.ToastUtil;
import com.galdanex.widget.pickerview.adapter.NumericWheelAdapter;
import com.galdanex.widget.pickerview.lib.WheelView;
import com.galdanex.widget.pickerview.listener.OnItemSelectedListener;
import com.galdanex.widget.pickerview.view.BasePickerView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView implements View.OnClickListener{
    private static final List<String> BIG_MONTH = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
    private static final List<String> LITTLE_MONTH = Arrays.asList("4", "6", "9", "11");

    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private WheelView wvHours;
    private WheelView wvMins;
    private Calendar min;
    private Calendar max;
    private OnTimeSelectListener timeSelectListener;
    private TextView tvTitle;

    public TimePickerView(Context context, String type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.jm_pickerview_time, contentContainer);
        // -----确定和取消按钮
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        // ----时间转轮
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        wvYear = (WheelView) findViewById(R.id.year);
        wvMonth = (WheelView) findViewById(R.id.month);
        wvDay = (WheelView) findViewById(R.id.day);
        wvHours = (WheelView) findViewById(R.id.hour);
        wvMins = (WheelView) findViewById(R.id.min);
        wvYear.setLabel("年");
        wvMonth.setLabel("月");
        wvDay.setLabel("日");
        wvHours.setLabel("时");
        wvMins.setLabel("分");
        // type is matched case-sensitively by substring, so "MM" selects the month wheel and "mm"
        // the minute wheel; for example, "yyyy-MM-dd" shows only year, month and day. Hidden
        // wheels still hold values, and those values still go into the Date built on confirm.
        if(type.contains("yyyy")){
            wvYear.setVisibility(View.VISIBLE);
        }else{
            wvYear.setVisibility(View.GONE);
        }
        if(type.contains("MM")){
            wvMonth.setVisibility(View.VISIBLE);
        }else{
            wvMonth.setVisibility(View.GONE);
        }
        if(type.contains("dd")){
            wvDay.setVisibility(View.VISIBLE);
        }else{
            wvDay.setVisibility(View.GONE);
        }
        if(type.contains("HH")){
            wvHours.setVisibility(View.VISIBLE);
        }else{
            wvHours.setVisibility(View.GONE);
        }
        if(type.contains("mm")){
            wvMins.setVisibility(View.VISIBLE);
        }else{
            wvMins.setVisibility(View.GONE);
        }

        // ----滚轮监听
        wvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                // The month adapter is rebuilt before the day adapter because the day count is
                // read from the current month and year.
                resetMonthAdapter();
                resetDayAdapter();
                checkRange();
            }
        });
        wvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                resetDayAdapter();
                checkRange();
            }
        });
        OnItemSelectedListener listener = new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                checkRange();
            }
        };
        wvDay.setOnItemSelectedListener(listener);
        wvHours.setOnItemSelectedListener(listener);
        wvMins.setOnItemSelectedListener(listener);
        // Called before setTime because setTime and checkRange both read min and max.
        setRange((Calendar) null, null);
        Calendar now = Calendar.getInstance();
        setTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    public void setRange(Date min, Date max) {
        Calendar minCalendar = Calendar.getInstance();
        Calendar maxCalendar = Calendar.getInstance();
        if (min == null) {
            minCalendar = null;
        } else {
            minCalendar.setTime(min);
        }
        if (max == null) {
            maxCalendar = null;
        } else {
            maxCalendar.setTime(max);
        }
        setRange(minCalendar, maxCalendar);
    }

    /**
     * A null min becomes now minus 50 years and a null max becomes now plus 50 years; a max
     * earlier than min is discarded and replaced the same way. The given Calendar objects are
     * stored and modified, not copied. Seconds are pinned to 0 on min and 59 on max, so a time
     * built with seconds 0 within max's minute still passes the comparisons.
     */
    public void setRange(Calendar min, Calendar max) {
        if (min == null) {
            min = Calendar.getInstance();
            min.add(Calendar.YEAR, -50);
        }
        this.min = min;
        if (max != null && max.before(min)) {
            max = null;
        }
        if (max == null) {
            max = Calendar.getInstance();
            max.add(Calendar.YEAR, 50);
        }
        this.max = max;
        this.min.set(Calendar.SECOND, 0);
        this.max.set(Calendar.SECOND, 59);

        resetAdapter();
    }

    /**
     * Rebuilds the time shown on the wheels with seconds 0. If that time lies outside the range,
     * it moves all wheels to the nearer bound and shows a toast.
     */
    private void checkRange() {
        Calendar now = Calendar.getInstance();
        now.set(curYear(), curMonth() - 1, curDay(), curHour(), curMinute(), 0);
        if (now.getTime().before(min.getTime())) {
            setTime(min.getTime());
            ToastUtil.showToast(ct, "不能小于最小值");
        } else if (now.getTime().after(max.getTime())) {
            setTime(max.getTime());
            ToastUtil.showToast(ct, "不能大于最大值");
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.btn_cancel == i) {
            dismiss();
        } else if (R.id.btn_submit == i) {
            if(timeSelectListener!=null){
                Calendar now = Calendar.getInstance();
                // The confirmed Date uses seconds 0 and is built from the wheels without another
                // range check.
                now.set(curYear(), curMonth() - 1, curDay(), curHour(), curMinute(), 0);
                timeSelectListener.onTimeSelect(now.getTime());
            }
            dismiss();
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     *
     * 设置初始时间
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            // A null date means the current time.
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }

        int year, month, day, hours, minute;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        setTime(year, month, day, hours, minute);
    }

    /**
     * 设置初始时间
     *
     */
    public void setTime(int year, int month, int day){
        setTime(year, month, day, 0, 0);
    }

    /**
     * 设置初始时间
     *
     */
    public void setTime(int year, int month, int day, int hours, int minute) {
        Calendar now = Calendar.getInstance();
        // month is 1-based here and is converted to Calendar's 0-based month, and the whole
        // timestamp, not each field, is compared against the bounds.
        now.set(year, month - 1, day, hours, minute, 0);
        if (now.getTime().before(min.getTime())) {
            ToastUtil.showToast(ct, "不能小于最小值");
            year = min.get(Calendar.YEAR);
            month = min.get(Calendar.MONTH) + 1;
            day = min.get(Calendar.DAY_OF_MONTH);
            hours = min.get(Calendar.HOUR_OF_DAY);
            minute = min.get(Calendar.MINUTE);
        } else if (now.getTime().after(max.getTime())) {
            ToastUtil.showToast(ct, "不能大于最大值");
            year = max.get(Calendar.YEAR);
            month = max.get(Calendar.MONTH) + 1;
            day = max.get(Calendar.DAY_OF_MONTH);
            hours = max.get(Calendar.HOUR_OF_DAY);
            minute = max.get(Calendar.MINUTE);
        }

        setYear(year);
        setMonth(month);
        // The day adapter is rebuilt between month and day so that the day is clamped to the new
        // month's length; for example, year 2023, month 2, day 29 gives a 1–28 adapter and day 28.
        resetDayAdapter();
        setDay(day);
        setHours(hours);
        setMinute(minute);
    }

    private void setYear(int year) {
        setValue(wvYear, year);
    }

    private void setMonth(int month) {
        setValue(wvMonth, month);
    }

    private void setDay(int day) {
        setValue(wvDay, day);
    }

    private void setHours(int hours){
        setValue(wvHours, hours);
    }

    private void setMinute(int minute){
        setValue(wvMins, minute);
    }

    /**
     * Converts a value to an index by subtracting the adapter's first item, clamping out-of-range
     * values to the ends; on a 1–12 month adapter, 13 becomes index 11 and 0 becomes index 0.
     */
    private void setValue(WheelView wv, int currentValue) {
        NumericWheelAdapter adapter = (NumericWheelAdapter) wv.getAdapter();

        int startValue = adapter.getItem(0);
        int endValue = adapter.getItem(adapter.getItemsCount() - 1);
        if (currentValue > endValue) {
            currentValue = endValue;
        } else if (currentValue < startValue) {
            currentValue = startValue;
        }
        wv.setCurrentItem(currentValue - startValue);
    }

    private void resetAdapter() {
        resetYearAdapter();
        resetMonthAdapter();
        resetDayAdapter();
        resetHourAdapter();
        resetMinuteAdapter();
    }

    private void resetYearAdapter() {
        int currentYear = curYear();
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTime(min.getTime());
        // The year wheel is made non-cyclic when the range spans less than ten years; otherwise
        // its cyclic setting is left as it was.
        minCalendar.add(Calendar.YEAR, 10);
        if (minCalendar.getTime().after(max.getTime())) {
            wvYear.setCyclic(false);
        }
        // Only the year wheel is limited to the range. Months, days, hours and minutes always
        // offer their full spans, and checkRange enforces the bounds afterwards.
        wvYear.setAdapter(new NumericWheelAdapter(min.get(Calendar.YEAR), max.get(Calendar.YEAR)));
        setYear(currentYear);
    }

    private void resetMonthAdapter() {
        int currentMonth = curMonth();
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        setMonth(currentMonth);
    }

    /**
     * 如果选的是1、3、5、7、8、10、12月，展示31天
     * 如果选的是4、6、9、11月。展示30天
     * 如果选的是2月，平年展示28天，闰年展示29天
     */
    private void resetDayAdapter() {
        // The current day is read before the adapter is replaced, so it can be restored and
        // clamped afterwards.
        int currentDay = curDay();

        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));

        if (BIG_MONTH.contains(String.valueOf(curMonth()))) {
            wvDay.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (LITTLE_MONTH.contains(String.valueOf(curMonth()))) {
            wvDay.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if ((curYear() % 4 == 0 && curYear() % 100 != 0) || curYear() % 400 == 0) {
                wvDay.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                wvDay.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }

        // If the index points past the new adapter's end, it is moved to the last index; for
        // example, index 30 (day 31) becomes 29 after a switch to a 30-day month.
        if (wvDay.getCurrentItem() > wvDay.getAdapter().getItemsCount() - 1) {
            wvDay.setCurrentItem(wvDay.getAdapter().getItemsCount() - 1);
        }

        setDay(currentDay);
    }

    private void resetHourAdapter(){
        int currentHours = curHour();
        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        setHours(currentHours);
    }

    private void resetMinuteAdapter(){
        int currentMinute = curMinute();
        wvMins.setAdapter(new NumericWheelAdapter(0, 59));
        setMinute(currentMinute);
    }

    private int curYear() {
        return getValue(wvYear);
    }

    private int curMonth() {
        return getValue(wvMonth);
    }

    private int curDay() {
        return getValue(wvDay);
    }

    private int curHour(){
        return getValue(wvHours);
    }

    private int curMinute(){
        return getValue(wvMins);
    }

    /**
     * Returns 0 when a wheel has no adapter. setValue then clamps that 0 up to the new adapter's
     * first value, such as the min year.
     */
    private int getValue(WheelView wv) {
        NumericWheelAdapter adapter = (NumericWheelAdapter) wv.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter.getItem(0) + wv.getCurrentItem();
    }

    public void setTextSize(float textSize) {
        wvDay.setTextSize(textSize);
        wvMonth.setTextSize(textSize);
        wvYear.setTextSize(textSize);
        wvHours.setTextSize(textSize);
        wvMins.setTextSize(textSize);
    }

    public void setTitle(String txt){
        tvTitle.setText(txt);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
