package com.lanlatec.im.utils;

import java.util.Date;

/**
 * The IM's date labels; the formatting itself is the base library's cor.com.module.util.DateUtil.
 */
public class DateUtil {

    public static String date2Str(Date date, String pattern) {
        return cor.com.module.util.DateUtil.date2Str(date, pattern);
    }

    /** A list label of a time (see cor.com.module.util.DateUtil.getFormatTime). */
    public static String getFormatDate(Date date) {
        return cor.com.module.util.DateUtil.getFormatTime(date);
    }

    /** The date of a file in the file lists, yyyy-MM-dd HH:mm. */
    public static String getFormatDateToGroupFile(Date date) {
        return date2Str(date, "yyyy-MM-dd HH:mm");
    }
}
