package cor.com.module.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.feng.skin.manager.loader.SkinManager;

import cor.com.module.R;

/**
 * Status bar colour and icon shade for a screen.
 */
public class StatusBarUtils {

    /**
     * The skin's theme colour with light icons, as under the title bar.
     */
    public static void setDefault(Activity activity) {
        setColor(activity, SkinManager.getInstance().getColor(R.color.theme_backround_colors), false);
    }

    /**
     * Black with light icons.
     */
    public static void setBlack(Activity activity) {
        setColor(activity, Color.BLACK, false);
    }

    /**
     * The colour resource colorRes, with dark icons when dark is true.
     */
    public static void setStatusBarMode(Activity activity, boolean dark, int colorRes) {
        setColor(activity, activity.getResources().getColor(colorRes), dark);
    }

    private static void setColor(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
