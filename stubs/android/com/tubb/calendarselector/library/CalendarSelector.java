// Stand-in for tubb's calendarselector (not served): the selection of a segment of days over the
// months shown by MonthViews; each tap is offered to the listener first.
package com.tubb.calendarselector.library;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CalendarSelector implements Parcelable {
    private final ArrayList<SCMonth> dataList;
    /**
     * The mode is kept and parceled but never read, so every tap goes through the segment logic of
     * select, unlike the library's CalendarSelector, which also offers single and interval
     * selection by mode.
     */
    private final int mode;
    private FullDay startDay;
    private FullDay endDay;
    private SegmentSelectListener listener;

    public CalendarSelector(List<SCMonth> dataList, int mode) {
        this.dataList = new ArrayList<>(dataList);
        this.mode = mode;
    }

    public List<SCMonth> getDataList() {
        return dataList;
    }

    public void setSegmentSelectListener(SegmentSelectListener listener) {
        this.listener = listener;
    }

    /** Lets monthView (the month at position of the list in container) take taps. */
    public void bind(ViewGroup container, MonthView monthView, int position) {
        monthView.setSelected(startDay, endDay);
        monthView.setOnDayClickListener(new MonthView.OnDayClickListener() {
            @Override
            public void onDayClick(FullDay day) {
                select(day);
            }
        });
    }

    void select(FullDay day) {
        if (listener != null && listener.onInterceptSelect(day)) {
            return;
        }
        if (startDay == null || endDay != null) {
            startDay = day;
            endDay = null;
        } else if (startDay.equals(day)) {
            if (listener != null) listener.selectedSameDay(day);
        } else if (listener == null || !listener.onInterceptSelect(startDay, day)) {
            endDay = day;
            if (listener != null) listener.onSegmentSelect(startDay, endDay);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(dataList);
        dest.writeInt(mode);
        dest.writeSerializable(startDay);
        dest.writeSerializable(endDay);
    }

    public static final Creator<CalendarSelector> CREATOR = new Creator<CalendarSelector>() {
        @Override
        @SuppressWarnings("unchecked")
        public CalendarSelector createFromParcel(Parcel in) {
            CalendarSelector selector = new CalendarSelector((ArrayList<SCMonth>) in.readSerializable(), in.readInt());
            selector.startDay = (FullDay) in.readSerializable();
            selector.endDay = (FullDay) in.readSerializable();
            return selector;
        }

        @Override
        public CalendarSelector[] newArray(int size) {
            return new CalendarSelector[size];
        }
    };
}
