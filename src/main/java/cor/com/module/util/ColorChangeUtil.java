/*
 * Tinting helpers built on SRC_IN colour filters, which keep a drawable's alpha shape and replace
 * its colours; the theme colour is read from the skin manager's current resources.
 */
package cor.com.module.util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.widget.CompoundButtonCompat;

import cn.feng.skin.manager.loader.SkinManager;

import cor.com.module.R;

/**
 * Recolours views and drawables, mostly with the skin's theme colour.
 */
public class ColorChangeUtil {

    public static int getThemeColor() {
        return SkinManager.getInstance().getColor(R.color.theme_backround_colors);
    }

    /**
     * A check box gets its check mark recoloured, any other button its background.
     */
    public static void changButtonColor(Button button, int color) {
        if (button instanceof CompoundButton) {
            changDrawableColor(CompoundButtonCompat.getButtonDrawable((CompoundButton) button), color);
        } else {
            changDrawableColor(button.getBackground(), color);
        }
        // invalidate redraws the button so that the new filter shows at once.
        button.invalidate();
    }

    public static void changImageViewColor(ImageView imageView, int color) {
        // The filter is set on the view, so it also covers an image set on it later.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void changDrawableColor(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate gives this drawable its own state, so other drawables loaded from the same
            // resource keep their colour.
            drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Tints in place and returns the same object; a null drawable comes back as null.
     */
    public static Drawable getDrawableColorChange(Drawable drawable, int color) {
        changDrawableColor(drawable, color);
        return drawable;
    }
}
