/*
 * A WebView that reports each ACTION_MOVE touch to one registered listener before normal WebView
 * handling, without changing the event result.
 */
package com.selvono.xsimple.control.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NewWebView extends WebView {
    private OnTouchListener onTouchListener;

    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchListener != null) {
            int action = event.getAction();
            // Only moves are reported, not down or up; passing null to the setter stops reporting.
            if (action == MotionEvent.ACTION_MOVE) {
                onTouchListener.onTouchMove();
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnScrollChangeListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public interface OnTouchListener{
        void onTouchMove();
    }
}
