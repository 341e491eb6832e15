// Stand-in for tubb's calendarselector (not served): makes the view of one day of a MonthView.
package com.tubb.calendarselector.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class DayViewInflater {
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;

    public DayViewInflater(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public abstract DayViewHolder inflateDayView(ViewGroup parent);
}
