/*
 * Sets an activity's status bar to an opaque colour made by scaling each channel of the given
 * colour toward black by the alpha.
 */
package cor.com.module.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tints the status bar with a colour darkened by an alpha (0 keeps the colour, 255 is black).
 */
public class StatusBarUtil {

    /**
     * 112 of 255 keeps about 56 percent of each channel (1 - 112/255 ≈ 0.561).
     */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the bar-backgrounds flag set, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    private static int calculateStatusColor(int color, int alpha) {
        // E.g. alpha 112 and a channel of 200 give 200 × 0.561 + 0.5 ≈ 112.7, cast to 112.
        float a = 1 - alpha / 255f;
        // Color.rgb makes the result opaque, so any alpha of the input colour is dropped.
        return Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5));
    }
}
