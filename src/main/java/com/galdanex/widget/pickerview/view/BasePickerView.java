/*
 * Builds a full-screen overlay from two FrameLayouts: a translucent root, and a white panel pinned
 * to the root's bottom. It shows or hides the overlay by adding the root to, or removing it from,
 * the activity's content view. Whether it is showing is read from the root having a parent, and
 * both show and dismiss do their view work on the main thread.
 */
package com.galdanex.widget.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A picker laid over the bottom of the activity's content, on a dimmed backdrop; subclasses put
 * their views into contentContainer.
 */
public class BasePickerView {

    protected Context ct;
    protected ViewGroup contentContainer;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private boolean cancelable = true;

    public BasePickerView(Context context) {
        ct = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        decorView = ((Activity) context).findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        // ARGB 0x60000000 is black at alpha 0x60 (96 of 255, about 38%), which gives the dimmed
        // backdrop.
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) dismiss();
            }
        });
        FrameLayout container = new FrameLayout(context);
        container.setBackgroundColor(0xFFFFFFFF);
        // A clickable panel consumes its own taps, so touches on it never reach the root's click
        // listener and do not dismiss the picker.
        container.setClickable(true);
        rootView.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        contentContainer = container;
    }

    /** Shows the picker; from another thread (a page's call) it is shown on the UI thread. */
    public void show() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                // Adding a view that already has a parent throws, so a second show is ignored
                // here.
                if (isShowing()) return;
                decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    private void runOnUi(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            // Posted work runs later, so isShowing can still be false right after a show called
            // from another thread.
            decorView.post(action);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                decorView.removeView(rootView);
            }
        });
    }

    public void setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
