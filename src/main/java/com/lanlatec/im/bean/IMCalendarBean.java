package com.lanlatec.im.bean;

import java.util.List;

/**
 * One month of the chat's date search: its title, number of days, whether it shows the weekday
 * row, and its day cells.
 */
public class IMCalendarBean {
    private int dayCount;
    private boolean showTitleWeek;
    private String monthTitle;
    private List<DayBean> dayList;

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public boolean isShowTitleWeek() {
        return showTitleWeek;
    }

    public void setShowTitleWeek(boolean showTitleWeek) {
        this.showTitleWeek = showTitleWeek;
    }

    public String getMonthTitle() {
        return monthTitle;
    }

    public void setMonthTitle(String monthTitle) {
        this.monthTitle = monthTitle;
    }

    public List<DayBean> getDayList() {
        return dayList;
    }

    public void setDayList(List<DayBean> dayList) {
        this.dayList = dayList;
    }

    /**
     * One day cell: its date (yyyy-MM-dd), its number ("0" for an empty cell), whether it is
     * today and whether the chat has messages on it.
     */
    public static class DayBean {
        private String date;
        private String day;
        private boolean today;
        private boolean show;

        /** An empty cell before the first or after the last day. */
        public DayBean(String day) {
            this.day = day;
        }

        public DayBean(String date, String day, boolean today, boolean show) {
            this.date = date;
            this.day = day;
            this.today = today;
            this.show = show;
        }

        public String getDate() {
            return date;
        }

        public String getDay() {
            return day;
        }

        public boolean isToday() {
            return today;
        }

        public boolean isShow() {
            return show;
        }
    }
}
