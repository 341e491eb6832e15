/*
 * A RelativeLayout that takes all touch events away from its children while its listener reports
 * voice input as visible, and passes each intercepted ACTION_UP to that listener; with no
 * listener, or with voice input hidden, touches follow the default dispatch.
 */
package com.lanlatec.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ChatRootView extends RelativeLayout {

    public void setOnVoiceInputVisibilityListener(onVoiceInputVisibilityListener onVoiceInputVisibilityListener) {
        this.mOnVoiceInputVisibilityListener = onVoiceInputVisibilityListener;
    }

    private onVoiceInputVisibilityListener mOnVoiceInputVisibilityListener;

    public ChatRootView(Context context) {
        this(context, null);
    }

    public ChatRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //防误触
        if (mOnVoiceInputVisibilityListener != null) {
            if (mOnVoiceInputVisibilityListener.isVoiceInputVisibility()) {
                // Once this returns true, this view's intercept method is not called again for the
                // rest of the gesture, so an UP only arrives here when voice input became visible
                // partway through the gesture.
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    mOnVoiceInputVisibilityListener.shortlyActionUp(ev);
                }
                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }


    /**
     * isVoiceInputVisibility is asked on every intercept call, so it decides per event whether
     * children see the touch.
     */
    public interface onVoiceInputVisibilityListener {
        boolean isVoiceInputVisibility();

        void shortlyActionUp(MotionEvent event);
    }

}
