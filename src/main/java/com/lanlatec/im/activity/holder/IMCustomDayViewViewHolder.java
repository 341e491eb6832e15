/*
 * Supplies day cells to the calendarselector month view, colouring days of the current month by
 * whether their date is in a given list. The inflater passes its own list reference to every cell
 * holder it creates, so later changes to that list reach all cells. Days shown from the previous
 * or next month always get the library's grey colour.
 */
package com.lanlatec.im.activity.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tubb.calendarselector.custom.DayViewHolder;
import com.tubb.calendarselector.custom.DayViewInflater;
import com.tubb.calendarselector.library.FullDay;
import com.lanlatec.im.R;

import java.util.ArrayList;

public class IMCustomDayViewViewHolder extends DayViewInflater {

    private ArrayList<String> mDateList;

    public IMCustomDayViewViewHolder(Context context, ArrayList<String> mDateList) {
        super(context);
        this.mDateList = mDateList;
    }
    /**
     * Each call inflates a fresh cell; the parent only supplies layout parameters and the cell is
     * not attached to it.
     */
    @Override public DayViewHolder inflateDayView(ViewGroup parent) {
        View v = mLayoutInflater.inflate(R.layout.item_im_calendar, parent, false);
        return new CustomDayViewHolder(v, mDateList);
    }

    public static class CustomDayViewHolder extends DayViewHolder {

        protected TextView tvDay;

        private int mPrevMonthDayTextColor;
        private int mNextMonthDayTextColor;

        private ArrayList<String> mDateList;

        public CustomDayViewHolder(View itemView, ArrayList<String> mDateList) {
            super(itemView);

            this.mDateList = mDateList;

            tvDay = itemView.findViewById(com.tubb.calendarselector.library.R.id.tvDay);

            // Both colours come from the same library resource, so previous- and next-month days
            // look alike.
            mPrevMonthDayTextColor = ContextCompat.getColor(mContext, com.tubb.calendarselector.library.R.color.c_999999);
            mNextMonthDayTextColor = ContextCompat.getColor(mContext, com.tubb.calendarselector.library.R.color.c_999999);
        }

        @Override public void setCurrentMonthDayText(FullDay day, boolean isSelected) {
            tvDay.setText(String.valueOf(day.getDay()));
            // “2018-1-3”转换成“2018-01-03”
            String selDay = day.getYear()+"-"
                    +(day.getMonth() < 10 ? "0"+day.getMonth() : day.getMonth())
                    +"-"+(day.getDay() < 10 ? "0"+day.getDay() :day.getDay());
            // Entries must use this padded form to match: a list holding "2018-1-3" never matches
            // that day. Listed dates get black text, others grey, and the selected state is
            // applied either way.
            if (mDateList.contains(selDay)) {
                tvDay.setTextColor(mContext.getResources().getColor(R.color.cor_default_black_text));
            } else {
                tvDay.setTextColor(mContext.getResources().getColor(R.color.cor_default_gray_text));
            }
            tvDay.setSelected(isSelected);
        }

        @Override public void setPrevMonthDayText(FullDay day) {
            tvDay.setTextColor(mPrevMonthDayTextColor);
            tvDay.setText(String.valueOf(day.getDay()));
        }

        @Override public void setNextMonthDayText(FullDay day) {
            tvDay.setTextColor(mNextMonthDayTextColor);
            tvDay.setText(String.valueOf(day.getDay()));
        }
    }
}
