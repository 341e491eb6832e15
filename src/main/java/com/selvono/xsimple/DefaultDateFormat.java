/*
 * Turns a timestamp into a relative label. getRange sorts the time into a TimeRange bucket by
 * comparing it with the current clock and with the start of today and of yesterday. format(long,
 * TimeRange) then renders the bucket as a resource string, a clock time or a date. HBformat
 * appends the clock time to every label except same-day ones, which already show it. Resource
 * strings come from the SDK's context, which must be available when formatting.
 */
package com.selvono.xsimple;

import cor.com.module.CoracleSdk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DefaultDateFormat {

    //1分钟的毫秒值
    private static final long ONE_MIN = 1000 * 60;
    //10分钟的毫秒值
    private static final long TEN_MIN = ONE_MIN * 10;
    //7天的毫秒值
    private static final long SEVEN_DAY = ONE_MIN * 60 * 24 * 7;

    // 中午12点
    private static final int NOON = 12;

    // -1(天)
    private static final int NEGATIVE_ONE = -1;

    /**
     * getRange assigns these roughly in declaration order; the first condition that matches wins.
     */
    public enum TimeRange {
        OneMin, //1分钟以内
        TenMin, //1 - 10分钟
        Morning, //当天上午
        Afternoon, //当天下午
        Yesterday, //昨天
        ThisWeek, //本周
        SevenDay, //<7 days
        ThisMonth, //本月
        ThisYear, //今年
        Other //其他
    }

    public String format(final long timeInMillis) {
        final TimeRange tr = getRange(timeInMillis);
        return format(timeInMillis, tr);
    }

    public String HBformat(final long timeInMillis) {
        final TimeRange tr = getRange(timeInMillis);
        if (tr == TimeRange.Afternoon || tr == TimeRange.Morning) {
            // Same-day labels already hold the clock time, so only the two spaces are appended.
            return format(timeInMillis, tr) + "  " ;
        }else{
            // The pattern is the AM/PM marker followed by the 12-hour hour and minutes.
            final String formatTime = new SimpleDateFormat("ah:mm", Locale.getDefault()).format(timeInMillis);
            return format(timeInMillis, tr) + "  " + formatTime;
        }
    }

    private TimeRange getRange(final long timeInMillis) {
        final Calendar otherTime = Calendar.getInstance();
        otherTime.setTimeInMillis(timeInMillis);

        // A copy truncated to midnight, so day comparisons ignore the time of day.
        final Calendar otherTimeDay = Calendar.getInstance();
        otherTimeDay.setTimeInMillis(timeInMillis);
        otherTimeDay.set(Calendar.MILLISECOND, 0);
        otherTimeDay.set(Calendar.SECOND, 0);
        otherTimeDay.set(Calendar.MINUTE, 0);
        otherTimeDay.set(Calendar.HOUR_OF_DAY, 0);

        final Calendar now = Calendar.getInstance();

        //今天开始时间
        final Calendar thisDayStartTime = Calendar.getInstance();
        thisDayStartTime.set(Calendar.MILLISECOND, 0);
        thisDayStartTime.set(Calendar.SECOND, 0);
        thisDayStartTime.set(Calendar.MINUTE, 0);
        thisDayStartTime.set(Calendar.HOUR_OF_DAY, 0);

        // Times at or after the current instant, including future ones, keep this default.
        TimeRange tr = TimeRange.OneMin;
        //otherTime 在当前时间之前
        if (otherTime.before(now)) {
            //昨天开始时间
            final Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, NEGATIVE_ONE); //昨天
            yesterday.set(Calendar.MILLISECOND, 0);
            yesterday.set(Calendar.SECOND, 0);
            yesterday.set(Calendar.MINUTE, 0);
            yesterday.set(Calendar.HOUR_OF_DAY, 0);

            // Example: a time 90 seconds ago exceeds ONE_MIN (60000 ms) but not TEN_MIN, so it
            // becomes TenMin.
            if (now.getTimeInMillis() - timeInMillis <= ONE_MIN) {
                tr = TimeRange.OneMin;  //1分钟内
            } else if (now.getTimeInMillis() - timeInMillis <= TEN_MIN) {
                tr = TimeRange.TenMin;//10分钟内
            } else if (thisDayStartTime.getTimeInMillis() == otherTimeDay.getTimeInMillis()) {
                if (otherTime.get(Calendar.HOUR_OF_DAY) < NOON) {
                    tr = TimeRange.Morning; //上午
                } else {
                    tr = TimeRange.Afternoon; //下午
                }
            } else if (yesterday.getTimeInMillis() == otherTimeDay.getTimeInMillis()) {
                tr = TimeRange.Yesterday; //昨天
            } else if ((now.getTimeInMillis() - timeInMillis <= SEVEN_DAY) && (now.get(Calendar.WEEK_OF_YEAR) == otherTime.get(Calendar.WEEK_OF_YEAR))) {
                tr = TimeRange.ThisWeek; //这一周
            } else if ((now.getTimeInMillis() - timeInMillis <= SEVEN_DAY) && (now.get(Calendar.WEEK_OF_YEAR) != otherTime.get(Calendar.WEEK_OF_YEAR))) {
                tr = TimeRange.SevenDay;  //7天内
            } else if (now.get(Calendar.YEAR) != otherTime.get(Calendar.YEAR)) {
                tr = TimeRange.Other;
            } else if (now.get(Calendar.MONTH) == otherTime.get(Calendar.MONTH)) {
                tr = TimeRange.ThisMonth;  //本月
            } else {
                tr = TimeRange.ThisYear; //这一年内
            }
        }
        return tr;
    }

    protected String format(final long timeInMillis, final TimeRange tr) {
        final String result;
        final Date otherTime = new Date(timeInMillis);
        switch (tr) {
            case OneMin:
                result = CoracleSdk.getSelvonoSdk().getContext().getString(com.solsavan.R.string.business_time_format_a_moment_ago);
                break;
            case TenMin:
                // Whole minutes elapsed by integer division, at least 1. The 90-second example
                // gives 90000 / 60000 = 1. The clock is read again here, so it is slightly later
                // than the one getRange used.
                result = Math.max((System.currentTimeMillis() - otherTime.getTime()) / ONE_MIN, 1) + CoracleSdk.getSelvonoSdk().getContext().getString(com.solsavan.R.string.business_time_format_minitus_ago);
                break;
            case Morning:
            case Afternoon:
                result = new SimpleDateFormat("ah:mm", Locale.getDefault()).format(otherTime);
                break;
            case Yesterday:
                result = CoracleSdk.getSelvonoSdk().getContext().getString(com.solsavan.R.string.business_time_format_yesterday);
                break;
            case ThisWeek:
            // All four week, month and year buckets render month-day alike; only Other adds the
            // year.
            case SevenDay:
                result = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(otherTime);
                break;
            case ThisMonth:
                result = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(otherTime);
                break;
            case ThisYear:
                result = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(otherTime);
                break;
            default:
                result = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(otherTime);
                break;
        }
        return result;
    }

}
