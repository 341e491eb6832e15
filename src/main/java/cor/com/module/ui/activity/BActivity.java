/*
 * Screen helpers: a status-bar mode chosen by platform level, the activity itself as its context,
 * and short toasts from text or from a string resource.
 */
package cor.com.module.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain base screen: subclasses build their own view in onCreate.
 */
public class BActivity extends AppCompatActivity {

    /**
     * Lays the content under a transparent status bar.
     */
    public void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // From Lollipop on, the app draws the bar in a transparent colour, and the translucent
        // flag is cleared first because setStatusBarColor has no effect while it is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The layout flags are ORed into the current visibility, so flags already set stay in
            // place.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Older releases have no setStatusBarColor, so the system's translucent bar is used
            // instead.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public Activity getContext() {
        return this;
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
