package com.lanlatec.im.utils;

import java.util.Date;

/**
 * The IM's date labels; the formatting itself is the base library's cor.com.module.util.DateUtil.
 */
public class DateUtil {

    public static String date2Str(Date date, String pattern) {
        return cor.com.module.util.DateUtil.date2Str(date, pattern);
    }
}
