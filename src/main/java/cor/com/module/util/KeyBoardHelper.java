package cor.com.module.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window's visible frame to tell when the soft keyboard opens or closes. The keyboard
 * height is the part of the screen below the visible frame.
 */
public class KeyBoardHelper {

    public interface OnKeyBoardStatusChangeListener {
        /** The keyboard opened, or grew, to keyboardheight pixels. */
        void OnKeyBoardPop(int keyboardheight);

        /** The keyboard, oldKeyboardheight pixels high, is gone. */
        void OnKeyBoardClose(int oldKeyboardheight);

        /** The keyboard shrank but is still partly shown. */
        void OnKeyBoardHide();
    }

    private final Activity activity;
    private final int screenHeight;
    private int blankHeight;
    private OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener;

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int newBlankHeight = Math.max(0, screenHeight - rect.bottom);
            if (newBlankHeight != blankHeight && onKeyBoardStatusChangeListener != null) {
                if (newBlankHeight > blankHeight) {
                    onKeyBoardStatusChangeListener.OnKeyBoardPop(newBlankHeight);
                } else if (newBlankHeight == 0) {
                    onKeyBoardStatusChangeListener.OnKeyBoardClose(blankHeight);
                } else {
                    onKeyBoardStatusChangeListener.OnKeyBoardHide();
                }
            }
            blankHeight = newBlankHeight;
        }
    };

    /**
     * fullScreen tells that the screen lays its content under the status bar; the keyboard is
     * measured against the display height either way, which the status bar does not change.
     */
    public KeyBoardHelper(Activity activity, boolean fullScreen) {
        this.activity = activity;
        this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
    }

    public void onCreate() {
        content().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void onDestory() {
        content().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void setOnKeyBoardStatusChangeListener(OnKeyBoardStatusChangeListener listener) {
        this.onKeyBoardStatusChangeListener = listener;
    }

    private View content() {
        return activity.findViewById(android.R.id.content);
    }
}
