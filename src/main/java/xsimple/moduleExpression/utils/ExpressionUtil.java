/*
 * Turns text into a SpannableString in which each regex match that is the name of an R.drawable
 * field is shown as that drawable through an ImageSpan. The matched text is looked up by
 * reflection as a field name of R.drawable, so the pattern has to produce strings spelled exactly
 * like those fields. getExpressionString compiles a case-insensitive pattern and hands it to the
 * recursive dealExpression, which spans one match per call and recurses from that match's end. The
 * txtToFace overloads instead loop over every match in one pass and skip any match that throws.
 * MyIm is an ImageSpan whose getSize and draw center the picture vertically in its line.
 */
package xsimple.moduleExpression.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.solsavan.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtil {

    public static void dealExpression(
            Context context,
            SpannableString spannableString,
            Pattern patten,
            int start) throws Exception {
        // The matcher scans the whole string on every call, and matches that begin before start
        // are skipped, so each recursion level handles only the first match at or after start.
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            // getDeclaredField throws NoSuchFieldException when key is not a field of R.drawable;
            // that exception leaves this method and every outer recursion level, and the spans set
            // before it stay in place.
            Class clazz = R.drawable.class;
            Field field = clazz.getDeclaredField(key);
            // field.get(null) reads the static int id, and toString plus parseInt turn that boxed
            // value back into an int.
            int resId = Integer.parseInt(field.get(null).toString());
            if (resId == 0) {
                continue;
            }
            // The drawable's bounds take the decoded bitmap's pixel width and height, so the image
            // is drawn at its decoded size.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            BitmapDrawable bitmapDrawable = null;
            try{
                bitmapDrawable = new BitmapDrawable(bitmap);
                bitmapDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }catch (Exception err){
            }
            ImageSpan imageSpan = new ImageSpan(bitmapDrawable);

            // For example, a key of "k_n_d_f001" found at index 4 gives end 4 + 10 = 14, which is
            // exclusive.
            int end = matcher.start() + key.length();
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start becomes part of the
            // span, while text inserted at its end does not.
            spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The recursion starts searching at end, and the break below stops this level, so each
            // call spans exactly one match and the recursion depth equals the number of matches
            // handled.
            if (end < spannableString.length()) {
                dealExpression(context, spannableString, patten, end);
            }
            break;
        }
    }

    /**
     * A null str becomes an empty string, and any exception from dealExpression is discarded, so
     * callers get whatever spans were set before the failure.
     */
    public static SpannableString getExpressionString(Context context, String str, String zhengze) {
        if (str == null) {
            str = "";
        }
        SpannableString spannableString = new SpannableString(str);
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {}
        return spannableString;
    }

    /**
     * Passing width and height of 0 selects the MyIm bitmap branch in the sized overload below.
     */
    public static SpannableString txtToFace(Context context,String qqStr,String facestr){
        return txtToFace(context,qqStr,facestr,0,0);
    }

    /**
     * Passing 0 for both sizes selects the plain bitmap ImageSpan branch of the SpannableString
     * overload below.
     */
    public static SpannableString txtToFace(Context context, SpannableString qqStr,String facestr){
        return txtToFace(context,qqStr,facestr,0,0);
    }


    /**
     * Each match has its own try, so a key that names no drawable is left as text and the loop
     * goes on to the next match.
     */
    public static SpannableString txtToFace(Context context, String qqStr,String facestr,int width,int height){
        if(qqStr == null){
            qqStr = "";
        }
        String zhengze=facestr;    //正则表达式，用来判断消息内是否有表情
        Pattern sinaPatten= Pattern.compile(zhengze);
        Matcher matcher=sinaPatten.matcher(qqStr);
        SpannableString spannableString = new SpannableString(qqStr);
        while (matcher.find()) {
            try {
                String key = matcher.group();
                Class clazz = R.drawable.class;
                Field field = clazz.getDeclaredField(key);
                int resId = Integer.parseInt(field.get(null)
                        .toString());
                Drawable drawable = context.getResources().getDrawable(resId);
                ImageSpan imageSpan = null;
                // The bounds are shifted right by a quarter of the width; for example, width 40
                // and height 40 give bounds (10, 0, 50, 40).
                drawable.setBounds(width/4,0, width+width/4, height);
                imageSpan = new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
                // When either size is 0, the sized span is replaced by a MyIm built from the
                // decoded bitmap, which sizes itself from the bitmap and centers it in the line.
                if(width == 0|| height ==0){
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                    imageSpan = new MyIm(context,bitmap);
                }
                int end = matcher.start() + key.length();
                spannableString.setSpan(imageSpan,matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//这是在该span所被插入的内容的范围添加flag
            } catch (Exception e) {
            }
        }
        return spannableString;
    }

    /**
     * Sets one span for a resource id the caller already knows, over the caller's start and end,
     * and returns the same object it was given after changing it.
     */
    public static SpannableString txtToFace(Context context,
                                            int resId,SpannableString spannableString,int size,int start,int end){

        Drawable drawable = context.getResources().getDrawable(resId);
        ImageSpan imageSpan = null;
        // For example, size 32 gives bounds (4, 8, 36, 40): the image is size by size, offset by
        // an eighth of size to the right and a quarter of size downward.
        drawable.setBounds(size/8,size/4, size+size/8,size+size/4);
        imageSpan = new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan,start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//这是在该span所被插入的内容的范围添加flag

        return spannableString;
    }


    /**
     * Adds spans to qqStr in place and returns that same object; unlike the String overload it has
     * no null check on qqStr.
     */
    public static SpannableString txtToFace(Context context, SpannableString qqStr,String facestr,int width,int height){
        String zhengze=facestr;    //正则表达式，用来判断消息内是否有表情
        Pattern sinaPatten= Pattern.compile(zhengze);
        Matcher matcher=sinaPatten.matcher(qqStr);
        while (matcher.find()) {
            try {
                String key = matcher.group();
                Class clazz = R.drawable.class;
                Field field = clazz.getDeclaredField(key);
                int resId = Integer.parseInt(field.get(null)
                        .toString());
                Drawable drawable = context.getResources().getDrawable(resId);
                ImageSpan imageSpan = null;
                // With nonzero sizes the drawable fills exactly width by height from the origin,
                // with no offset.
                drawable.setBounds(0,0, width, height);
                imageSpan = new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
                if(width == 0|| height ==0){
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                    // This fallback is a plain ImageSpan, not MyIm, so it keeps ImageSpan's
                    // default bottom alignment.
                    imageSpan = new ImageSpan(context,bitmap);
                }
                int end = matcher.start() + key.length();
                qqStr.setSpan(imageSpan,matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//这是在该span所被插入的内容的范围添加flag
            } catch (Exception e) {
            }
        }
        return qqStr;
    }

    /**
     * Works like the first dealExpression, except that the drawable bounds are forced to width by
     * height and the span is aligned to the baseline.
     */
    public static void dealExpression(
            Context context,
            SpannableString spannableString,
            Pattern patten,
            int start,int width,int height) throws Exception {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            Class clazz = R.drawable.class;
            Field field = clazz.getDeclaredField(key);
            int resId = Integer.parseInt(field.get(null).toString());
            if (resId == 0) {
                continue;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            BitmapDrawable bitmapDrawable = null;
            try{
                bitmapDrawable = new BitmapDrawable(bitmap);
                bitmapDrawable.setBounds(0, 0,width, height);
            }catch (Exception err){
            }
            // If creating or setting the span throws, the recursive call is skipped as well and
            // the break follows, so later matches are left as text.
            try{
                ImageSpan imageSpan = new ImageSpan(bitmapDrawable,ImageSpan.ALIGN_BASELINE);

                int end = matcher.start() + key.length();
                spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (end < spannableString.length()) {
                    dealExpression(context, spannableString, patten, end,width,height);
                }
            }catch (Exception err){

            }
            break;
        }
    }

    /**
     * Has the same null handling and case-insensitive pattern as the unsized getExpressionString,
     * and passes width and height through to each recursion level.
     */
    public static SpannableString getExpressionString(Context context, String str, String zhengze,final int width,final int height) {
        if (str == null) {
            str = "";
        }
        SpannableString spannableString = new SpannableString(str);


        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context, spannableString, sinaPatten, 0,width,height);
        } catch (Exception e) {}
        return spannableString;
    }


    /**
     * Every constructor passes straight through to ImageSpan; only getSize and draw change
     * behavior.
     */
    public static class  MyIm extends ImageSpan {

        public MyIm(Drawable b, String source) {
            super(b, source);
        }

        public MyIm(Drawable b, String source, int verticalAlignment) {
            super(b, source, verticalAlignment);
        }

        public MyIm(Drawable b, int verticalAlignment) {
            super(b, verticalAlignment);
        }

        public MyIm(Drawable b) {
            super(b);
        }

        public MyIm(Bitmap b, int verticalAlignment) {
            super(b, verticalAlignment);
        }

        public MyIm(Bitmap b) {
            super(b);
        }

        public MyIm(Context context, Bitmap b, int verticalAlignment) {
            super(context, b, verticalAlignment);
        }

        public MyIm(Context context, Bitmap b) {
            super(context, b);
        }

        public MyIm(Context context, Uri uri, int verticalAlignment) {
            super(context, uri, verticalAlignment);
        }

        public MyIm(Context context, Uri uri) {
            super(context, uri);
        }

        public MyIm(Context context, int resourceId, int verticalAlignment) {
            super(context, resourceId, verticalAlignment);
        }

        public MyIm(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        public int getSize(Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            // The width returned is bounds.right, so a left offset in the bounds adds to the space
            // the span takes up in the line.
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                // The font metrics are rewritten so the line spans exactly the drawable's height;
                // for example, a font height of 40 and a drawable height of 60 give centerY 10,
                // top 20 and bottom 40, so ascent is -40 and descent is 20.
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int centerY = fontHeight / 4;
                int top  = drHeight / 2 - centerY;
                int bottom = drHeight / 2 + centerY;
                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Rect rect = b.getBounds();
            canvas.save();
            // Half the spare line height above the drawable centers it; for example, a line from 0
            // to 60 with rect.bottom 40 gives an offset of 10.
            int ascent = (bottom - top - rect.bottom) / 2 ;
            // save and restore keep this translation from carrying over to anything drawn after
            // the span.
            canvas.translate(x, top + ascent);
            b.draw(canvas);
            canvas.restore();
        }

    }

}
