/*
 * Draws a circular avatar from one of two sources: a bitmap mapped into a circle through a
 * BitmapShader, or, when no bitmap is set and text is present, a filled circle with at most the
 * last two characters of the text centered on it. Every image setter, setText and onSizeChanged
 * store their input and then call calc. calc derives the circle radius, the shader matrix, the
 * text size and the text baseline from the current view size. onDraw only reads what calc
 * prepared, and first strokes a rounded-rectangle border when the border width is positive. The
 * paints come from initPaint and must exist before calc does any geometry.
 */
package xsimple.moduleExpression.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solsavan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircleTextImageView extends androidx.appcompat.widget.AppCompatImageView
{
    private static final int DEFAULT_BORDER_WIDTH = 0;
    private static final int DEFAULT_BORDER_COLOR = Color.WHITE;

    /**
     * Border stroke width in pixels, read from the borderWidth attribute. A value of 0 skips the
     * border in onDraw, and calc subtracts it twice from each side when sizing the circle.
     */
    private int mBorderWidth = DEFAULT_BORDER_WIDTH;
    private int mBorderColor = DEFAULT_BORDER_COLOR;

    protected float mBorderRadius;
    /**
     * Radius used by onDraw for both the bitmap circle and the text circle. calc recomputes it on
     * every change of size or content.
     */
    protected float mDrawableRadius;

    private Paint mBitmapPaint;//bitmap Paint
    private Paint mBorderPaint;//border Paint
    private Paint mFillPaint;//fill Paint
    private Paint mTextPaint;//text Paint

    private Bitmap mBitmap;//bitMap

    /**
     * Holds the output of getShowText, so it is empty or at most two characters long.
     */
    private String text;


    /**
     * Y coordinate in pixels that calc computes so the text sits vertically centered in the view.
     */
    private int baseline;

    private boolean onDraw = true;

    /**
     * Top and bottom stops of the background gradient. They fall back to the cor_man_start and
     * cor_man_end color resources when the attributes are absent.
     */
    private int colorStart;
    private int colorEnd;

    private LinearGradient backGradient;

    public CircleTextImageView(Context context)
    {
        super(context);
        initPaint();
    }

    public CircleTextImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Attributes are read before initPaint because initPaint copies mBorderColor and
        // mBorderWidth into the border paint.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextImageView);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleTextImageView_borderWidth, DEFAULT_BORDER_WIDTH);
        mBorderColor = a.getColor(R.styleable.CircleTextImageView_borderColor, DEFAULT_BORDER_COLOR);

        colorStart = a.getColor(R.styleable.CircleTextImageView_colorS, getResources().getColor(R.color.cor_man_start));
        colorEnd = a.getColor(R.styleable.CircleTextImageView_colorE, getResources().getColor(R.color.cor_man_end));
        a.recycle();


        initPaint();
    }

    public CircleTextImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextImageView, defStyle, 0);

        mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleTextImageView_borderWidth, DEFAULT_BORDER_WIDTH);
        mBorderColor = a.getColor(R.styleable.CircleTextImageView_borderColor, DEFAULT_BORDER_COLOR);
        a.recycle();
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs vertically from y = 0 to the new height and clamps beyond it, so it is
        // rebuilt whenever the height changes.
        backGradient = new LinearGradient(0, 0, 0, h,
                new int[]{colorStart, colorEnd}, null, Shader.TileMode.CLAMP);
        // Setters called before layout ran calc with a width and height of 0. Calling it here
        // replaces those values once the real size is known.
        calc();
    }

    @Override
    public void setImageBitmap(Bitmap bm)
    {
        // Neither this setter nor onDraw calls super, so the image reaches the screen only through
        // the shader that calc builds.
        mBitmap = bm;
        calc();
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        // A null drawable gives a null bitmap, so onDraw falls back to the text circle or to the
        // plain paint.
        mBitmap = getBitmapFromDrawable(drawable);
        calc();
        invalidate();
    }

    @Override
    public void setImageResource(int resId)
    {
        // The resource is decoded synchronously on the calling thread at the scale BitmapFactory
        // picks for it.
        mBitmap = BitmapFactory.decodeResource(getResources(), resId);
        calc();
        invalidate();
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable)
    {
        if (drawable == null)
        {
            return null;
        }

        // Drawables without a positive intrinsic size, such as plain colors, are rendered at 1px,
        // since Bitmap.createBitmap throws otherwise. Opaque drawables use RGB_565 to halve the memory.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width,
                height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        //画背景 canvas.drawRoundRect ， 有矩形就不用画圆，
        if(mBorderWidth > 0){
            canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 12, 12, mBorderPaint);
        }

        //判断是否存在文字
        if (!TextUtils.isEmpty(text) && mBitmap == null)
        {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, mDrawableRadius, mFillPaint);
            canvas.drawText(text, getWidth() / 2, baseline, mTextPaint);
        }
        else
        {
            // Until calc installs a shader, this paint fills the circle in plain gray.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, mDrawableRadius, mBitmapPaint);
        }
    }

    /**
     * Called from each constructor after the attributes are read, and from calc when the paints do
     * not exist yet.
     */
    private void initPaint()
    {
        //画位图
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setColor(Color.GRAY);

        //画边框
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        // 画文字背景
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int maiColor = Color.parseColor("#5A7DF5");
        mFillPaint.setColor(maiColor);


        // 画文字
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        // With center alignment, the x passed to drawText marks the middle of the text, so
        // getWidth() / 2 centers it.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
    }


    public void setText(String text){
        // The text must be stored before calc runs, because calc sizes the font by the text's
        // length. The bitmap is cleared afterwards so that onDraw takes the text branch.
        this.text =  getShowText(text);

        calc();
        mBitmap = null;
        invalidate();
    }

    private void calc()
    {
        // calc can run from the superclass constructor through an overridden setter, before this
        // class's constructor reaches initPaint. Geometry is then skipped, and onSizeChanged
        // computes it later.
        if(mBitmapPaint == null){
            initPaint();
            return;
        }

        mBorderRadius = Math.min((getWidth() - mBorderWidth) / 2, (getHeight() - mBorderWidth) / 2);
        // Integer arithmetic is used here. For example, a 100x80 view with a 4 px border gives
        // min(92, 72) / 2 = 36.
        mDrawableRadius = Math.min(getWidth() - mBorderWidth * 2, getHeight() - mBorderWidth * 2) / 2;

        if(mBitmap != null)
        {
            // Scales the shorter bitmap side to the circle's diameter. For example, radius 36 and
            // a 144x200 bitmap give 72 / 144 = 0.5. The scaled bitmap is centered on the circle.
            float scale = mDrawableRadius * 2 / Math.min(mBitmap.getWidth(), mBitmap.getHeight());

            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Continuing the example in the comment above, the bitmap scales to 72x100. In a
            // 100x80 view it is shifted by (50 - 36, 40 - 50) = (14, -10), which centers it.
            matrix.postTranslate(getWidth() / 2 - mBitmap.getWidth() * scale / 2,
                    getHeight() / 2 - mBitmap.getHeight() * scale / 2);
            BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);
            mBitmapPaint.setShader(shader);
        }

        //计算 text 要绘制的区域
        if (!TextUtils.isEmpty(text))
        {
            //设置自适应大小
            mTextPaint.setTextSize(mDrawableRadius / text.length());
            Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
            // top is negative and bottom is positive, so this centers the glyph box on the
            // midline. With height 80, top -20 and bottom 5, the baseline is 40 + 10 - 2 = 48.
            baseline = getHeight() / 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2;
        }
    }


    private String getShowText(String text) {
        if(TextUtils.isEmpty(text)) {
            return "";
        }

        // Null or empty input gives "", a single character is kept as it is, and longer text keeps
        // its last two chars, so "abcd" becomes "cd".
        if (text.length() == 1) {//一个字
            return text;
        }

        return text.substring(text.length() - 2); //两个字
    }

    public boolean isNumeric(String str) {
        if(TextUtils.isEmpty(str)) {
            return false;
        }

        // matches() tests the whole string, so "123" passes and "12a" fails. An empty string,
        // which this pattern would accept, is rejected above.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }


    /**
     * 返回一个颜色
     */
    private int getColor(String t) {
        if (t == null) {
            t = "";
        }

        List<String> stringList = new ArrayList<>();
        stringList.add("#ED6555") ;
        stringList.add("#8568EB") ;
        stringList.add("#569AF0") ;
        stringList.add("#EE7B2D") ;
        stringList.add("#2EC4D9") ;
        stringList.add("#AF5EDB") ;
        stringList.add("#E95959") ;
        stringList.add("#40BDE8") ;
        stringList.add("#EFB51B") ;
        stringList.add("#9EC65A") ;

        // The same string always maps to the same entry. Null is turned into "", which hashes to 0
        // and so picks the first entry.
        int index = Math.abs(t.hashCode()) % stringList.size() ;
        return Color.parseColor(stringList.get(index)) ;
    }

    public void setonDraw(boolean close) {
        this.onDraw = close;
        invalidate();
    }
}
