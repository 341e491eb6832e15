// Stand-in for tubb's calendarselector (not served): one month (from 1) of a year.
package com.tubb.calendarselector.library;

import java.io.Serializable;
import java.util.Calendar;

public class SCMonth implements Serializable {
    private final int year;
    private final int month;

    public SCMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /** The number of days of the month. */
    public int getDayCount() {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The weekday of the 1st, 0 for Sunday. */
    public int getFirstWeekday() {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
