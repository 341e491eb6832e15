package xsimple.moduleExpression.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.solsavan.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiDisplay {
    /**
     * Matches k_n_d_f000 to k_n_d_f099 and k_n_d_f100 to k_n_d_f107, each taken as a drawable
     * field name.
     */
    private final static Pattern EMOJI_RANGE = Pattern.compile("(k_n_d_f0[0-9]{2})|(k_n_d_f10[0-7])");

    private static Matcher getMatcher(CharSequence cs) {
        return EMOJI_RANGE.matcher(cs);
    }

    public static Spannable spannableFilter(Context context, Spannable spannable, int dimens) {

        Matcher localMatcher = getMatcher(spannable);
        while (localMatcher.find()) {
            Drawable localDrawable;
            String emojiCode = localMatcher.group().replaceAll("\\[", "").replaceAll("\\]", "");
            Field field;
            int i;
            localDrawable = null;
            try {
                // 按名称反射查找对应的表情资源
                field = R.drawable.class.getDeclaredField(emojiCode);
                i = Integer.parseInt(field.get(null).toString());
                localDrawable = context.getResources().getDrawable(i);
            } catch (NoSuchFieldException localException) {
                localException.printStackTrace();
            } catch (IllegalAccessException localIllegalAccessException) {
                localIllegalAccessException.printStackTrace();
            }
            if (localDrawable != null) {
                int j;
                int k;

                // -1 means use the drawable's intrinsic size; any other value is the side of a
                // square in pixels.
                if (dimens == -1) {
                    j = localDrawable.getIntrinsicWidth();
                    k = localDrawable.getIntrinsicHeight();
                } else {
                    j = dimens;
                    k = dimens;
                }

                localDrawable.setBounds(0, 0, j, k);

                ImageSpan localImageSpan = new ImageSpan(localDrawable);
                int m = localMatcher.start() + emojiCode.length();
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not
                // join the image span.
                spannable.setSpan(localImageSpan, localMatcher.start(), m, 33);
            }
        }
        return spannable;
    }
}
