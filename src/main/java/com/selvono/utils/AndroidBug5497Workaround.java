/*
 * Watches every global layout of the activity's first content child. When the bottom of the
 * visible window frame moves, it sets that child's height. If more than a quarter of the root view
 * is hidden, the height becomes the visible part; otherwise it goes back to the full root height.
 * The listener keeps the instance alive, so callers keep no reference. It must be called after the
 * content view is set, because the constructor reads child 0 and its FrameLayout params.
 */
package com.selvono.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A full-screen (translucent status) window does not shrink for the soft keyboard: this resizes
 * the content to the part of the window the keyboard leaves visible.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Starts at 0, so the first layout with a nonzero visible bottom always runs the resize.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom of the visible frame, in window coordinates, is taken as the usable height.
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // With a root height of 2000 and a visible bottom of 1200, the difference of 800 is
            // more than 500, so the height becomes 1200. With a bottom of 1900, the difference of
            // 100 counts as no keyboard and the height stays at 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // Remembering the bottom skips later layouts until it moves again, so the
            // requestLayout above does not start an endless loop.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
