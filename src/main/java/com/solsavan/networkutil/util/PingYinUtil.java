package com.solsavan.networkutil.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese characters to pinyin (lower case, without tones); other characters stay as they are.
 */
public class PingYinUtil {

    private static HanyuPinyinOutputFormat format() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        return format;
    }

    /**
     * The pinyin of every character, one after the other: "张三" gives "zhangsan".
     */
    public static String getPingYin(String text) {
        return cor.com.module.util.PingYinUtil.getPingYin(text);
    }

    /**
     * The first letter of each character's pinyin: "张三" gives "zs".
     */
    public static String converterToFirstSpell(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = format();
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // not reached: the format above is valid
            }
            if (pinyins == null || pinyins.length == 0) {
                sb.append(c);
            } else {
                sb.append(pinyins[0].substring(0, 1));
            }
        }
        return sb.toString();
    }
}
