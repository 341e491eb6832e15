// Stand-in for tubb's calendarselector (not served): a month as weeks of seven day views, made by
// a DayViewInflater; the days of the months before and after fill the first and last week.
package com.tubb.calendarselector.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tubb.calendarselector.custom.DayViewHolder;
import com.tubb.calendarselector.custom.DayViewInflater;

public class MonthView extends LinearLayout {
    public interface OnDayClickListener {
        void onDayClick(FullDay day);
    }

    private SCMonth month;
    private DayViewInflater inflater;
    private FullDay startDay;
    private FullDay endDay;
    private OnDayClickListener listener;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSCMonth(SCMonth month, DayViewInflater inflater) {
        this.month = month;
        this.inflater = inflater;
        draw();
    }

    void setSelected(FullDay startDay, FullDay endDay) {
        this.startDay = startDay;
        this.endDay = endDay;
        draw();
    }

    void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    private void draw() {
        removeAllViews();
        if (month == null || inflater == null) {
            return;
        }
        int first = month.getFirstWeekday();
        int count = month.getDayCount();
        SCMonth prev = month.getMonth() == 1 ? new SCMonth(month.getYear() - 1, 12) : new SCMonth(month.getYear(), month.getMonth() - 1);
        SCMonth next = month.getMonth() == 12 ? new SCMonth(month.getYear() + 1, 1) : new SCMonth(month.getYear(), month.getMonth() + 1);
        int cells = (first + count + 6) / 7 * 7;
        LinearLayout week = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                week = new LinearLayout(getContext());
                addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            DayViewHolder holder = inflater.inflateDayView(week);
            int d = i - first + 1;
            if (d < 1) {
                holder.setPrevMonthDayText(new FullDay(prev.getYear(), prev.getMonth(), prev.getDayCount() + d));
            } else if (d > count) {
                holder.setNextMonthDayText(new FullDay(next.getYear(), next.getMonth(), d - count));
            } else {
                final FullDay day = new FullDay(month.getYear(), month.getMonth(), d);
                holder.setCurrentMonthDayText(day, day.equals(startDay) || day.equals(endDay));
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onDayClick(day);
                    }
                });
            }
            week.addView(holder.getItemView(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
