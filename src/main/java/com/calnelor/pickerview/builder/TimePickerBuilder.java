/*
 * Collects the picker settings through chained setters and passes them to a TimePickerView in
 * build. type holds one flag each for year, month, day, hour, minute and second, and by default
 * shows only the date wheels. The layout given to setLayoutRes must contain a LinearLayout with id
 * timepicker, and its CustomListener receives the inflated layout.
 */
package com.calnelor.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.calnelor.pickerview.listener.CustomListener;
import com.calnelor.pickerview.listener.OnTimeSelectListener;
import com.calnelor.pickerview.view.TimePickerView;

/**
 * 时间选择器的构建：自定义布局（其中 id 为 timepicker 的容器放置滚轮），显示的滚轮（年月日时分秒）与样式
 */
public class TimePickerBuilder {

    final Context context;
    final OnTimeSelectListener timeSelectListener;
    int layoutRes;
    CustomListener customListener;
    /**
     * TimePickerView reads indexes 0 to 5, so an array passed to setType needs at least six
     * entries.
     */
    boolean[] type = new boolean[]{true, true, true, false, false, false};
    ViewGroup decorView;
    int itemVisibleCount = 5;
    /**
     * 0 means the wheels wrap their content; a positive value makes each wheel five of these
     * heights tall.
     */
    int itemHeight;
    /**
     * Given in sp and converted to pixels for each wheel.
     */
    int contentTextSize = 18;
    int dividerColor;
    int textColorCenter;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /** 选择器显示在此容器中（默认为界面的根视图） */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public TimePickerView build() {
        // setLayoutRes must have been called first, since the view inflates layoutRes.
        return new TimePickerView(context, layoutRes, customListener, timeSelectListener, type, decorView, itemHeight, contentTextSize);
    }
}
