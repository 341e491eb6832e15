/*
 * Draws a horizontal gradient bar through the eight colours of COLORS and, on each touch event,
 * passes the clamped x position and the colour under it to the listener, if one is set.
 * onSizeChanged rebuilds the shader to span the current width, and colorAt repeats the gradient's
 * even spacing by arithmetic, so the reported colour follows the drawn one without reading pixels.
 */
package xsimple.modulepictureedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of colours (white, red, yellow, green, cyan, blue, magenta, black); touching it picks the
 * colour under the finger.
 */
public class GradientColorPicker extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int x, int color);
    }

    private static final int[] COLORS = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.BLACK};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;

    public GradientColorPicker(Context context) {
        this(context, null);
    }

    public GradientColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (24 * context.getResources().getDisplayMetrics().density));
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With null positions the colours sit evenly from 0 to w, which is the spacing colorAt
        // assumes.
        paint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) Math.max(0, Math.min(getWidth(), event.getX()));
        // Before layout the width is 0, and 0 divided by 0 would give NaN, so nothing is reported
        // then.
        if (listener != null && getWidth() > 0) {
            listener.onColorChangeListener(x, colorAt((float) x / getWidth()));
        }
        // Consuming every event keeps move events arriving, so dragging keeps reporting colours.
        return true;
    }

    /** The colour at a share (0 to 1) of the bar. */
    static int colorAt(float share) {
        float pos = share * (COLORS.length - 1);
        // Capping at the last pair handles share 1: pos 7 gives i 6 and t 1, pure black. Share 0.5
        // gives pos 3.5, green to cyan at t 0.5, so rgb(0, 255, 127).
        int i = Math.min((int) pos, COLORS.length - 2);
        float t = pos - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb(
                (int) (Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }
}
