package cor.com.module.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The edit text with a clear icon of the base library. It is the same widget as
 * {@link com.selvono.xsimple.ClearEditText}, which holds the behaviour; this name serves the
 * layouts and views that import it from here.
 */
public class ClearEditText extends com.selvono.xsimple.ClearEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
