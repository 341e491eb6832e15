/*
 * Shows a message bar that slides in from the top of a FrameLayout above a given view and hides
 * itself after a set time. make finds the host frame, inflates widget_tsnackbar_layout, and sets
 * the text and duration; setAction and setDismissCallback can be chained before show. show adds
 * the view, slides it down once it has been laid out, and schedules mHideRunnable. dismiss, called
 * either by that runnable or by a caller, takes effect only once: it slides the view back up,
 * removes it, and then calls the callback.
 */
package cor.com.module.widget.topsnackbar;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import cor.com.module.R;

/**
 * A short message bar that slides down from the top of the window and goes by itself after its
 * duration. Its view has the text {@code R.id.snackbar_text} and the action button
 * {@code R.id.snackbar_action}, and lies in a FrameLayout (the window content). With
 * containStatusBar it starts under the status bar and is padded by its height.
 */
public class TSnackbar {

    /**
     * Used for the slide in both directions, and added to the display time so the bar stays fully
     * shown for its whole duration.
     */
    private static final long ANIMATION_MS = 250;
    private static final long SHORT_MS = 1500;
    private static final long LONG_MS = 2750;

    private final ViewGroup mParent;
    private final View mView;
    private int mDuration;
    private TSnackbarDismissCallback mDismissCallback;
    /**
     * Set by the first dismiss so that later calls do nothing.
     */
    private boolean mDismissed;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private TSnackbar(ViewGroup parent, boolean containStatusBar) {
        mParent = parent;
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_tsnackbar_layout, parent, false);
        // Replaces the params from inflation so the bar fills the frame's width and sits at its
        // top, whatever the layout root declared.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        mView.setLayoutParams(params);
        if (containStatusBar) {
            int statusBar = statusBarHeight(parent);
            // The status bar height is added to the existing top padding, so the text sits below
            // the status bar while the background extends behind it.
            mView.setPadding(mView.getPaddingLeft(), mView.getPaddingTop() + statusBar,
                    mView.getPaddingRight(), mView.getPaddingBottom());
        }
    }

    /**
     * @param duration {@link Snackbar#LENGTH_SHORT}, {@link Snackbar#LENGTH_LONG},
     *                 {@link Snackbar#LENGTH_INDEFINITE} or milliseconds
     */
    public static TSnackbar make(View view, String text, int duration, boolean containStatusBar) {
        // Precondition: view must be, or lie inside, a FrameLayout, since the constructor needs a
        // parent to inflate against.
        TSnackbar snackbar = new TSnackbar(findParent(view), containStatusBar);
        ((TextView) snackbar.mView.findViewById(R.id.snackbar_text)).setText(text);
        snackbar.setDuration(duration);
        return snackbar;
    }

    /**
     * The window's content frame above view, or else the highest FrameLayout above it.
     */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                // Overwritten at each FrameLayout on the way up, so the topmost one is used when
                // no content frame is found.
                fallback = (ViewGroup) view;
            }
            // The climb ends at the view root, whose parent is not a View.
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }

    private static int statusBarHeight(View view) {
        // Looks up the platform's status_bar_height dimension by name; when it is not found the id
        // is 0 and no height is added.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }

    public TSnackbar setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public View getView() {
        return mView;
    }

    public TSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        Button action = mView.findViewById(R.id.snackbar_action);
        // An empty text or a null listener hides the button and clears its listener, so the same
        // call also removes an action set earlier.
        if (TextUtils.isEmpty(text) || listener == null) {
            action.setVisibility(View.GONE);
            action.setOnClickListener(null);
        } else {
            action.setVisibility(View.VISIBLE);
            action.setText(text);
            action.setOnClickListener(listener);
        }
        return this;
    }

    public TSnackbar setDismissCallback(TSnackbarDismissCallback callback) {
        mDismissCallback = callback;
        return this;
    }

    public void show() {
        // Skipping addView when the view already has a parent avoids the exception a second
        // addView would raise.
        if (mView.getParent() == null) {
            mParent.addView(mView);
        }
        // Posted so the height is known after layout; the view is first moved up by its own height
        // and then animated down to 0.
        mView.post(new Runnable() {
            @Override
            public void run() {
                mView.setTranslationY(-mView.getHeight());
                mView.animate().translationY(0).setDuration(ANIMATION_MS).start();
            }
        });
        if (mDuration != Snackbar.LENGTH_INDEFINITE) {
            // LENGTH_SHORT and LENGTH_LONG map to 1500 and 2750 ms, and any other value counts as
            // milliseconds. For example, 4000 hides the bar after 250 + 4000 = 4250 ms.
            long time = mDuration == Snackbar.LENGTH_SHORT ? SHORT_MS
                    : mDuration == Snackbar.LENGTH_LONG ? LONG_MS : mDuration;
            mView.postDelayed(mHideRunnable, ANIMATION_MS + time);
        }
    }

    public void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        // Cancels a pending timed hide, so it cannot run again after a manual dismiss.
        mView.removeCallbacks(mHideRunnable);
        mView.animate().translationY(-mView.getHeight()).setDuration(ANIMATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Removal and the callback wait for the end of the slide-up animation, so the
                // callback runs only after the view has left its parent.
                mParent.removeView(mView);
                if (mDismissCallback != null) {
                    mDismissCallback.dismiss();
                }
            }
        }).start();
    }
}
