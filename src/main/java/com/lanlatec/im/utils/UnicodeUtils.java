package com.lanlatec.im.utils;

import android.text.TextUtils;

public class UnicodeUtils {


    /***
     * @descript 将unicode 转换成字符串
     * @param [unicode-前缀:指定\\u]
     * @return [返回结果]
     **/
    public static String unicode2String(String unicode) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(unicode))
            return unicode;

        if (!unicode.startsWith("\\u"))
            return unicode;

        StringBuffer string = new StringBuffer();

        String[] hex = unicode.split("\\\\u");

        for (int i = 1; i < hex.length; i++) {
            int data = Integer.parseInt(hex[i], 16);
            string.append((char) data);
        }
        return string.toString();
    }


    /**
     * @return [返回结果]
     * @descript 将字符串转换成unicode
     **/
    public static String string2Unicode(String string) {

        if (TextUtils.isEmpty(string))
            return string;

        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            unicode.append("\\u" + Integer.toHexString(c));
        }

        return unicode.toString();
    }

}
