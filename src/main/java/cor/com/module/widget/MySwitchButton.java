/*
 * A switch that remembers its checked-change listener so setCheckedNoEvent can change the state
 * without notifying it. setOnCheckedChangeListener stores the listener as well as passing it to
 * super. setCheckedNoEvent detaches the listener around setChecked and then reattaches it.
 */
package cor.com.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public class MySwitchButton extends SwitchCompat {

    private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener;

    public MySwitchButton(Context context) {
        super(context);
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        mChildOnCheckedChangeListener = listener;
    }

    /**
     * 设置checked，不触发事件
     */
    public void setCheckedNoEvent(boolean checked) {
        if (mChildOnCheckedChangeListener == null) {
            setChecked(checked);
            return;
        }
        // Detaching through super keeps the stored copy; calling the overridden setter with null
        // would also clear the copy, and the listener could not be restored.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(mChildOnCheckedChangeListener);
    }
}
