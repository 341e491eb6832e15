package xsimple.moduleExpression.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import com.solsavan.entity.AtInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An @-mention in the chat input: encode() writes it as "@name", then the id between two
 * zero-width marks, into the text (the member picker hands it back without its "@", which the
 * user typed), and spannableFilter() draws each such mention as "@name ". On sending,
 * getAtInfo() lists the members mentioned (id "0" is everybody) and decode() gives the text with
 * "@name " in their place.
 */
public class AtUtil {
    private static final String MARK = "\u200B";
    private static final Pattern AT = Pattern.compile("@([^@" + MARK + "]*)" + MARK + "([^" + MARK + "]*)" + MARK);

    public static String encode(String name, String id) {
        return "@" + name + MARK + id + MARK;
    }

    public static Spannable spannableFilter(Context context, Spannable spannable, float textSize) {
        Matcher matcher = AT.matcher(spannable);
        while (matcher.find()) {
            spannable.setSpan(new AtSpan("@" + matcher.group(1) + " "), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static List<AtInfo> getAtInfo(String text) {
        List<AtInfo> list = new ArrayList<>();
        Matcher matcher = AT.matcher(text == null ? "" : text);
        while (matcher.find()) {
            AtInfo info = new AtInfo(matcher.group(2), matcher.group(1));
            if (!list.contains(info)) {
                list.add(info);
            }
        }
        return list;
    }

    public static String decode(String text) {
        return text == null ? null : AT.matcher(text).replaceAll("@$1 ");
    }

    /** Draws the mark as its text. */
    private static class AtSpan extends ReplacementSpan {
        private final String mText;

        AtSpan(String text) {
            mText = text;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) Math.ceil(paint.measureText(mText));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(mText, x, y, paint);
        }
    }
}
