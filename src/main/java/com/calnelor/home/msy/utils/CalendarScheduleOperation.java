/*
 * Reads and writes the device calendar through the calendar content provider. It finds the first
 * calendar row, or creates a local calendar when there is none, inserts an event with one alert
 * reminder, and deletes an event matched by title and exact start and end. Date strings use the
 * pattern "yyyyMMddHHmm" with spaces removed, and stringToLong parses them in the device default
 * time zone to epoch milliseconds. The public calendar methods return 0 on success and -1 on
 * failure, and throw ParseException when a date string does not match the pattern; each cursor
 * they open is closed in a finally block.
 */
package com.calnelor.home.msy.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarScheduleOperation {

    /**
     * Identity of the calendar created by addCalendarAccount; the account name is also stored as
     * the owner account, and the name and type are repeated as query parameters on the insert URI.
     */
    private static final String CALENDARS_NAME = "test";

    private static final String CALENDARS_ACCOUNT_NAME = "test@gmail.com";

    private static final String CALENDARS_ACCOUNT_TYPE = "com.android.exchange";

    private static final String CALENDARS_DISPLAY_NAME = "测试账户";

    /**
     * Provider URIs for the calendars, events and reminders tables, all under the same authority
     * that CalendarContract uses.
     */
    private static final String CALANDER_URL = "content://com.android.calendar/calendars";
    private static final String CALANDER_EVENT_URL = "content://com.android.calendar/events";
    private static final String CALANDER_REMIDER_URL = "content://com.android.calendar/reminders";

    /**
     * 获取日历账户id
     *
     * @return
     */
    public static int checkCalendarAccount(Context context) {
        int result = -1;
        // The query has no selection or sort order, so the id returned is that of whichever
        // calendar row comes first, not necessarily the one this class creates. It returns -1 when
        // the cursor is null or has zero rows.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALANDER_URL), null, null, null, null);
        try {
            if (null == cursor) {
                return -1;
            }
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * 创建测试日历账户的方法
     *
     * @return
     */
    private static long addCalendarAccount(Context context) {
        // The device default zone ID becomes the new calendar's own time zone.
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        // Owner access level lets this app write events into the calendar it creates.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALANDER_URL);
        // The provider accepts a calendar insert only from a sync adapter, so the caller flag and
        // a matching account name and type must be on the URI.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the trailing numeric segment of the returned row URI; a null insert result
        // maps to -1.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 检查是否存在日历账户，如果没有就自动创建一个账户
     *
     * @return
     */
    private static int checkAndAddCalendarAccount(Context context) {
        // After a successful creation the method queries again instead of returning addId, so the
        // result is the first calendar row, narrowed from long to int.
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 添加日历事件
     *
     * @param context
     * @param title         日历事件标题
     * @param description   日历事件描述
     * @param beginDateTime 日历事件开始时间
     * @param endDateTime   日历事件结束时间
     * @param alertTime     日历提醒时间  分钟为单位
     */
    public static int addCalendarEvent(Context context, String title, String description, String beginDateTime, String endDateTime, int alertTime) throws ParseException {
        // 获取日历账户ID
        int calendarId = checkAndAddCalendarAccount(context);
        // -1 here means no calendar exists and none could be created.
        if (calendarId < 0) {
            return -1;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);

        Calendar calendar = Calendar.getInstance();
        //设置要修改的时间(开始时间)
        //去除字符串中的空格
        String replace = beginDateTime.replaceAll(" ", "");
        // Stripping spaces makes a value with spaces between the fields parse the same as the
        // compact twelve-digit form.
        String replace2 = endDateTime.replaceAll(" ", "");

        // The string is parsed in the default time zone. Setting it on the Calendar and reading it
        // back gives the same milliseconds.
        calendar.setTimeInMillis(stringToLong(replace, "yyyyMMddHHmm"));
        //重点  实现毫秒到日期转换,确定当前时间
        Date date = calendar.getTime();
        long start = date.getTime();
        //设置要修改的时间(结束时间)
        calendar.setTimeInMillis(stringToLong(replace2, "yyyyMMddHHmm"));
        Date date2 = calendar.getTime();
        long end = date2.getTime();

        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有提醒
        //直接使用北京时区
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        Uri newEvent = context.getContentResolver().insert(Uri.parse(CALANDER_EVENT_URL), event);
        // A null insert means no event row, so no reminder is attempted.
        if (newEvent == null) {
            return -1;
        }
        // 事件提醒的设定
        ContentValues values = new ContentValues();
        // The reminder is tied to the new event id, and MINUTES counts back from the event start.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // 提前alertTime分钟有提醒
        values.put(CalendarContract.Reminders.MINUTES, alertTime);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri uri = context.getContentResolver().insert(Uri.parse(CALANDER_REMIDER_URL), values);
        // If only the reminder insert fails, the event row already inserted remains, and the
        // caller still gets -1.
        if (uri == null) {
            return -1;
        }
        return 0;
    }

    /**
     * @Description:删除日历事件, 需要传入 相关参数
     */

    public static int deleteCalendarEvent(Context context, String title, String beginDateTime, String endDateTime) throws ParseException {
        // Every event in every calendar is read with no selection; the matching happens in the
        // loop below.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(CALANDER_EVENT_URL), null, null, null, null);
        try {
            if (eventCursor == null)//查询返回空值
                return -1;
            if (eventCursor.getCount() > 0) {
                //开始时间
                Calendar calendar = Calendar.getInstance();
                //去除字符串中的空格
                String replace = beginDateTime.replaceAll(" ", "");
                String replace2 = endDateTime.replaceAll(" ", "");

                calendar.setTimeInMillis(stringToLong(replace, "yyyyMMddHHmm"));
                //重点  实现毫秒到日期转换,确定当前时间
                Date date = calendar.getTime();
                long start = date.getTime();
                //设置要修改的时间(结束时间)
                calendar.setTimeInMillis(stringToLong(replace2, "yyyyMMddHHmm"));
                Date date2 = calendar.getTime();
                long end = date2.getTime();
                eventCursor.moveToFirst();

                for (; !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    long start2 = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART));
                    long end2 = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTEND));
                    String title2 = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                    // An empty title never matches, so a call with an empty title deletes nothing
                    // and returns -1.
                    if (TextUtils.isEmpty(title) || !title.equals(title2)) {
                        continue;
                    }

                    // The times must equal the stored values to the millisecond, so the same
                    // strings must be passed, in the same default zone, as when the event was
                    // added.
                    if (start2 == start && end2 == end) {
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Events._ID));//取得id
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALANDER_EVENT_URL), id);
                        // Only the first matching event is deleted; the method returns 0 right
                        // after it.
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1) {
                            //事件删除失败
                            return -1;
                        }
                        return 0;
                    }

                }
            }

            // Reached when the table is empty or no row matched both the title and the times.
            return -1;
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }


    }

    /**
     * 日期字符串转换为日期
     *
     * @param strTime
     * @return
     * @throws ParseException
     */
    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        // A new formatter is made on each call, using the default locale and time zone. It is
        // lenient, so a month field of 13 rolls into the next year instead of failing. Parsing
        // starts at the beginning of the string, and trailing characters are ignored.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.parse(strTime);
    }

    public static long stringToLong(String strTime, String formatType) throws ParseException {
        Date date = stringToDate(strTime, formatType); // 将时间字符串转化为日期
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }


}
