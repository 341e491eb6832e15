package cor.com.module.util;

import android.text.TextUtils;

public class UnicodeUtils {

    /**
     * unicode字符转汉字
     */
    public static String unicode2String(String unicodeStr) {
        if (TextUtils.isEmpty(unicodeStr)) {
            return unicodeStr;
        }

        // Input that does not begin with an escape is returned untouched.
        if(!unicodeStr.startsWith("\\u"))
            return unicodeStr;

        StringBuffer sbu = new StringBuffer();
        String[] hex = unicodeStr.split("\\\\u");
        for (int i = 1; i < hex.length; i++) {
            int data = Integer.parseInt(hex[i], 16);
            sbu.append((char) data);
        }
        return sbu.toString();
    }

    /**
     * 将中文字符串转成Unicode编码
     */
    public static String string2Unicode(String str){
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            sb.append("\\u" + Integer.toHexString(str.charAt(i)));
        }
        return sb.toString();
    }

}
