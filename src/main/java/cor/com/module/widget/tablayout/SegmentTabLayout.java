/*
 * Adds setters for the fill and stroke colours to FlycoTabLayout's SegmentTabLayout. Both go
 * through setColorField, which writes the named private int field of the library class by
 * reflection and then invalidates the view so the next draw uses the new colour.
 */
package cor.com.module.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Field;

/**
 * FlycoTabLayout's segmented tab bar, with setters for the bar fill and stroke colours, which
 * the served class only reads from its attributes.
 */
public class SegmentTabLayout extends com.flyco.tablayout.SegmentTabLayout {

    public SegmentTabLayout(Context context) {
        super(context);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBarColor(int barColor) {
        setColorField("mBarColor", barColor);
    }

    public void setBarStrokeColor(int barStrokeColor) {
        setColorField("mBarStrokeColor", barStrokeColor);
    }

    private void setColorField(String name, int color) {
        try {
            // The lookup is made on the library class because getDeclaredField does not search
            // superclasses, and getClass() would return this subclass.
            Field field = com.flyco.tablayout.SegmentTabLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(this, color);
        } catch (ReflectiveOperationException e) {
            // A field that cannot be found or written surfaces at once as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        invalidate();
    }
}
