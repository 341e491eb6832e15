package com.selvono.xsimple.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * An alert dialog built from a custom view and a negative button.
 */
public class AlertDialogEx extends AlertDialog {

    protected AlertDialogEx(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context mContext;
        private View mView;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public AlertDialogEx create() {
            AlertDialogEx dialog = new AlertDialogEx(mContext);
            if (mView != null) {
                dialog.setView(mView);
            }
            if (mNegativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
            }
            return dialog;
        }
    }
}
