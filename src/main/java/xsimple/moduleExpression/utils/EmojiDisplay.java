/*
 * Swaps emoji codes inside a Spannable for image spans, in place. Each regex match is used as the
 * name of a drawable resource field, which is found by reflection. The resulting drawable is
 * attached over the matched text, at its intrinsic size or as a square of the given dimens.
 */
package xsimple.moduleExpression.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.solsavan.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiDisplay {
    /**
     * Matches "k_n_d_f" followed by 000 to 099 or 100 to 107, which is 108 codes in all.
     */
    private final static Pattern EMOJI_RANGE = Pattern.compile("(k_n_d_f0[0-9]{2})|(k_n_d_f10[0-7])");

    private static Matcher getMatcher(CharSequence cs) {
        return EMOJI_RANGE.matcher(cs);
    }

    public static Spannable spannableFilter(Context context, Spannable spannable, int dimens) {

        Matcher matcher = getMatcher(spannable);
        while (matcher.find()) {
            Drawable drawable;
            // The pattern cannot match brackets, so emojiCode always equals the matched text, and
            // end below equals matcher.end().
            String emojiCode = matcher.group().replaceAll("\\[", "").replaceAll("\\]", "");
            Field field;
            int resId;
            drawable = null;
            try {
                // 按名称反射查找对应的表情资源
                field = R.drawable.class.getDeclaredField(emojiCode);
                // The static int field is read with a null receiver, and its value is the resource
                // id.
                resId = Integer.parseInt(field.get(null).toString());
                drawable = context.getResources().getDrawable(resId);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (drawable != null) {
                int width;
                int height;

                // -1 selects the intrinsic size; any other value, including 0, is used as both
                // width and height.
                if (dimens == -1) {
                    width = drawable.getIntrinsicWidth();
                    height = drawable.getIntrinsicHeight();
                } else {
                    width = dimens;
                    height = dimens;
                }

                // Bounds must be set before the span is created, because the span draws the
                // drawable at those bounds.
                drawable.setBounds(0, 0, width, height);

                ImageSpan imageSpan = new ImageSpan(drawable);
                int end = matcher.start() + emojiCode.length();
                // Text typed at either edge does not join the image span.
                spannable.setSpan(imageSpan, matcher.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Returns the same object it was given, now carrying the added spans.
        return spannable;
    }
}
