// Stand-in for tubb's calendarselector (not served): the view of one day, told which day it shows.
package com.tubb.calendarselector.custom;

import android.content.Context;
import android.view.View;

import com.tubb.calendarselector.library.FullDay;

public abstract class DayViewHolder {
    protected Context mContext;
    protected View mDayView;

    public DayViewHolder(View dayView) {
        mDayView = dayView;
        mContext = dayView.getContext();
    }

    public View getItemView() {
        return mDayView;
    }

    public abstract void setCurrentMonthDayText(FullDay day, boolean isSelected);

    public abstract void setPrevMonthDayText(FullDay day);

    public abstract void setNextMonthDayText(FullDay day);
}
