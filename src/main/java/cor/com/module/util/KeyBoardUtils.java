package cor.com.module.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.view.View;

public class KeyBoardUtils {

    /**
     * Hides the soft keyboard that the view (an edit text, or the focused view) opened.
     */
    public static void closeKeybord(View view, Context context) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
