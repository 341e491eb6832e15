/*
 * Turns Chinese text into toneless lower-case pinyin with pinyin4j, one character at a time,
 * keeping every other character as it is so the result can serve for sorting or matching.
 */
package cor.com.module.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PingYinUtil {

    /**
     * Each Chinese character becomes its first lower-case pinyin without tone; other characters
     * stay as they are. For example "张三a" gives "zhangsana".
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        // The format is built anew on each call and is shared by every character of the string.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder output = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] pinyins = null;
            // Only the basic CJK block U+4E00 to U+9FA5 is converted; characters outside it,
            // including surrogate halves, are copied unchanged.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    // A character with several readings returns several entries; only the first is
                    // used at the append below.
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // The failure is logged and the character is then kept as is, since pinyins
                    // stays null.
                    LogUtil.w(e);
                }
            }
            // A null or empty array from pinyin4j falls back to the character itself.
            output.append(pinyins != null && pinyins.length > 0 ? pinyins[0] : Character.toString(c));
        }
        return output.toString();
    }
}
