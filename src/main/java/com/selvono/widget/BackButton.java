package com.selvono.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The back button on the left of the ActionBar; without a text of its own it reads "返回".
 */
public class BackButton extends Button {

    public BackButton(Context context) {
        this(context, null);
    }

    public BackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText() == null || getText().length() == 0) {
            setText("返回");
        }
    }
}
