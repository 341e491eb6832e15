/*
 * Checks that an ACTION_UP event over the right-hand compound drawable of ClearEditText empties
 * its text.
 */
package cor.com.module.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearEditTextTest {

    @Test
    public void tapOnTheClearIconEmptiesTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText editText = new ClearEditText(activity);
        activity.setContentView(editText);
        editText.requestFocus();
        editText.setText("group name");
        // Measuring and laying out at 400x100 gives the view real bounds; without them getWidth()
        // is 0 and the tap would miss the icon.
        editText.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        editText.layout(0, 0, 400, 100);

        Drawable icon = editText.getCompoundDrawables()[2];
        assertNotNull(icon);
        // This is the horizontal centre of the right drawable: width 400, right padding 0 and a 40
        // px icon give x = 380, and y 50 is half the 100 px height.
        float x = editText.getWidth() - editText.getPaddingRight() - icon.getIntrinsicWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent, so the clearing is expected on ACTION_UP alone.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 50, 0);
        editText.onTouchEvent(up);

        assertEquals("", editText.getText().toString());
    }
}
