/*
 * Builds an overlay: a full-screen frame that closes on a tap, with the inflated layout pinned to
 * its bottom. Inside that layout's timepicker container it places one WheelView per enabled type
 * entry, each starting at the current time. show attaches the overlay once, dismiss detaches it,
 * and returnData reads the wheels back into a Date for the listener. Wheel item indexes are
 * offsets from each range's minimum: the constructor subtracts the minimum and returnData adds it
 * back.
 */
package com.calnelor.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnelor.pickerview.listener.CustomListener;
import com.calnelor.pickerview.listener.OnTimeSelectListener;
import cor.com.module.R;

import cor.com.module.widget.calendar.NumericWheelAdapter;
import cor.com.module.widget.calendar.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：底部弹出自定义布局，其 timepicker 容器中按 type 放置年、月、日、时、分、秒滚轮，
 * returnData 把滚轮上的时间交给 OnTimeSelectListener
 */
public class TimePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final OnTimeSelectListener timeSelectListener;
    /**
     * Slots for disabled wheels stay null, which returnData checks.
     */
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          boolean[] type, ViewGroup decorView, int itemHeight, int textSize) {
        this.timeSelectListener = listener;
        // Without a given container, the context must be an Activity; the overlay then goes into
        // its content view.
        this.decorView = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View content = LayoutInflater.from(context).inflate(layoutRes, rootView, false);
        // Taps on the panel are consumed here, so they don't reach rootView's listener and close
        // the picker.
        content.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(content, params);

        LinearLayout timePicker = content.findViewById(R.id.timepicker);
        Calendar now = Calendar.getInstance();
        // The day range is 1 to 31 for every month; returnData clamps the day to the chosen month.
        int[][] ranges = {{START_YEAR, END_YEAR}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        // Calendar.MONTH counts from 0, so 1 is added to match the 1 to 12 month wheel.
        int[] current = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < wheels.length; i++) {
            if (!type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(context);
            wheel.TEXT_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
            wheel.setAdapter(new NumericWheelAdapter(ranges[i][0], ranges[i][1], i == 0 ? "%04d" : "%02d"));
            // Every wheel except the year wraps around.
            wheel.setCyclic(i > 0);
            // The item index is the value minus the range minimum: month 3 becomes item 2, and
            // minute 30 stays item 30.
            wheel.setCurrentItem(current[i] - ranges[i][0]);
            wheels[i] = wheel;
            // Weight 1 shares the width equally. An itemHeight of 40 gives wheels 200 px tall.
            timePicker.addView(wheel, new LinearLayout.LayoutParams(0, itemHeight > 0 ? itemHeight * 5 : ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (customListener != null) {
            // Called after the wheels are added, so the custom code sees the full layout.
            customListener.customLayout(content);
        }
    }

    public void show(boolean withDialog) {
        // The check prevents a second addView of a view that already has a parent, which would
        // throw.
        if (rootView.getParent() == null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        decorView.removeView(rootView);
    }

    /** 把滚轮上的时间交给 OnTimeSelectListener */
    public void returnData() {
        int[] mins = {START_YEAR, 1, 1, 0, 0, 0};
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        Calendar calendar = Calendar.getInstance();
        // clear keeps the current time out of fields that have no wheel. The year is then set to
        // the current one, so a picker without a year wheel returns this year.
        calendar.clear();
        calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                // Adds the range minimum back: month item 0 becomes 1, and hour item 0 stays 0.
                int value = wheels[i].getCurrentItem() + mins[i];
                if (i == 2) {
                    // This works because the loop sets the year and month before the day. In
                    // February of a non-leap year, a day of 31 becomes 28.
                    value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
                // The month goes back to Calendar's zero-based form: wheel value 3 is stored as 2.
                calendar.set(fields[i], i == 1 ? value - 1 : value);
            }
        }
        Date date = calendar.getTime();
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(date, null);
        }
    }
}
