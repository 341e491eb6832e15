package cor.com.module.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * A switch whose track can be given as a drawable (checked and unchecked states in one
 * StateListDrawable). {@link MySwitchButton} gives the change without a listener call.
 */
public class SwitchButton extends MySwitchButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackDrawable(Drawable backDrawable) {
        setTrackDrawable(backDrawable);
    }
}
