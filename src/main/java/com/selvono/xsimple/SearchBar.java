/*
 * A white search row whose edit field sits under a cover view until the user taps in. Tapping the
 * cover or the field hides the cover, focuses the field and reports the tapped view to the
 * OnSearchBarClickListener. Losing focus with empty text brings the cover back. restore() resets
 * both the cover and the text and then hides the keyboard. The remaining public methods forward
 * listeners, the hint and the text to the ClearEditText.
 */
package com.selvono.xsimple;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchBar extends LinearLayout {

    /**
     * 遮盖层
     */
    View corver;

    /**
     * 搜索框
     */
    ClearEditText edtFilger;

    /**
     * 监听
     */
    OnSearchBarClickListener mOnClickListener;

    public SearchBar(Context context) {
        super(context);
        init();
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        View root = LayoutInflater.from(getContext()).inflate(com.solsavan.R.layout.view_search_bar, this);
        corver = root.findViewById(com.solsavan.R.id.layout_search_bar_corver);
        edtFilger = (ClearEditText) root.findViewById(com.solsavan.R.id.edt_search_bar_filter);

        // On a tap on the cover, this hides the cover, makes the field focusable and focused, and
        // toggles the soft keyboard, since the field itself was not tapped.
        corver.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                corver.setVisibility(View.GONE);

                edtFilger.setFocusable(true);
                edtFilger.setFocusableInTouchMode(true);
                edtFilger.requestFocus();
                edtFilger.findFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                // The listener receives the cover view here and the edit field in the handler
                // below, so it can tell which one was tapped.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(corver);
                }
            }
        });

        // On a tap on the field itself, this runs the same cover and focus steps but does not
        // toggle the keyboard.
        edtFilger.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                corver.setVisibility(View.GONE);

                edtFilger.setFocusable(true);
                edtFilger.setFocusableInTouchMode(true);
                edtFilger.requestFocus();
                edtFilger.findFocus();

                if (mOnClickListener != null) {
                    mOnClickListener.onClick(edtFilger);
                }
            }
        });

        edtFilger.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // Only a loss of focus with an empty field brings the cover back. If the field
                // holds text, the cover stays hidden so the text stays visible.
                if (!isFocus) {
                    if (edtFilger.getText().toString().isEmpty()) {
                        corver.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void setClipBoardCallback(ClearEditText.IClipBoardCallback callback){
        edtFilger.setClipBoardCallback(callback);
    }

    public ClearEditText getClearEditText() {
        return edtFilger;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        edtFilger.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        edtFilger.setOnEditorActionListener(listener);
    }

    public void setOnSearchBarClickListener(OnSearchBarClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnClickClearListener(OnClickListener listener) {
        edtFilger.setOnClickClearListener(listener);
    }

    public String getText() {
        return edtFilger.getText().toString();
    }

    public void setHint(String hint) {
        edtFilger.setHint(hint);
    }

    /**
     * Shows the cover and clears the text at once. The keyboard is hidden half a second later
     * through a Handler bound to the calling thread's Looper.
     */
    public void restore() {
        corver.setVisibility(View.VISIBLE);
        edtFilger.setText("");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hindInput();
            }
        }, 500);
    }

    public void setSearchBarBackgroundColor(int intColor) {
        setBackgroundColor(intColor);
    }

    public interface OnSearchBarClickListener {
        void onClick(View view);
    }

    private void hindInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//如果此时键盘是开着的，则隐藏键盘

        // Hides the keyboard only when the input method is active, using this view's window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
