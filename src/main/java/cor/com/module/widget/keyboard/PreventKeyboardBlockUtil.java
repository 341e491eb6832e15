package cor.com.module.widget.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a button of an activity above the soft keyboard: while the keyboard covers the button,
 * the activity's content is moved up just far enough to show it, and moved back when the
 * keyboard goes. One instance serves the activity last passed to {@link #getInstance}.
 */
public class PreventKeyboardBlockUtil {

    private static PreventKeyboardBlockUtil sInstance;

    private Activity mActivity;
    private View mContentView;
    private View mBtnView;
    private boolean mRegistered;

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            adjust();
        }
    };

    private PreventKeyboardBlockUtil(Activity activity) {
        mActivity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        mContentView = content.getChildCount() > 0 ? content.getChildAt(0) : content;
    }

    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (sInstance == null || sInstance.mActivity != activity) {
            if (sInstance != null) {
                sInstance.unRegister();
            }
            sInstance = new PreventKeyboardBlockUtil(activity);
        }
        return sInstance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        mBtnView = btnView;
        return this;
    }

    public PreventKeyboardBlockUtil register() {
        if (!mRegistered) {
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
            mRegistered = true;
        }
        return this;
    }

    public PreventKeyboardBlockUtil unRegister() {
        if (mRegistered) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mRegistered = false;
        }
        mContentView.setTranslationY(0);
        return this;
    }

    public static void recycle() {
        if (sInstance != null) {
            sInstance.unRegister();
            sInstance.mActivity = null;
            sInstance.mBtnView = null;
            sInstance = null;
        }
    }

    private void adjust() {
        if (mBtnView == null) {
            return;
        }
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mContentView.getRootView().getHeight();
        // Less than a quarter of the screen hidden is taken as no keyboard (e.g. the navigation bar).
        boolean keyboardShown = screenHeight - visible.bottom > screenHeight / 4;
        if (!keyboardShown) {
            mContentView.setTranslationY(0);
            return;
        }
        int[] location = new int[2];
        mBtnView.getLocationOnScreen(location);
        int btnBottom = location[1] + mBtnView.getHeight() - (int) mContentView.getTranslationY();
        int covered = btnBottom - visible.bottom;
        mContentView.setTranslationY(covered > 0 ? -covered : 0);
    }
}
