package cor.com.module.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtil {

    public static boolean empty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * null becomes "".
     */
    public static String doEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * True when the text holds at least one Chinese character.
     */
    public static boolean isChinese(String str) {
        return str != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str).find();
    }

    /**
     * True when the text holds both a letter and a digit and nothing else.
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]+$");
    }

    public static boolean hasLowerCase(String str) {
        return str != null && Pattern.compile("[a-z]").matcher(str).find();
    }

    public static boolean hasUpperCase(String str) {
        return str != null && Pattern.compile("[A-Z]").matcher(str).find();
    }

    public static String unicode2String(String unicodeStr) {
        return UnicodeUtils.unicode2String(unicodeStr);
    }
}
