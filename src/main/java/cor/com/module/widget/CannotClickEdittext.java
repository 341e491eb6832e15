/*
 * An edit box that ignores touches while it is not focusable; once focusable it handles them as
 * usual.
 */
package cor.com.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * @describe: 该编辑框不响应单击事件
 */
public class CannotClickEdittext extends AppCompatEditText {
    public CannotClickEdittext(Context context) {
        super(context);
    }

    public CannotClickEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CannotClickEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not focusable, the touch is reported as unhandled, so no cursor placement,
        // selection or keyboard request follows.
        return isFocusable() && super.onTouchEvent(event);
    }
}
