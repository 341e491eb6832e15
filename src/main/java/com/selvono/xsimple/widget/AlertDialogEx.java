/*
 * Builder stores a title, message, item list, custom view and two buttons in fields, and create()
 * copies each one that is non-null onto a new AlertDialogEx. show() is create() followed by
 * showing the dialog. Items appear as a ListView of simple text rows. Tapping a row reports its
 * position to the items listener and then dismisses the dialog. The item list and the custom view
 * both go through setView, and the custom view is applied second, so it replaces the list when
 * both are set.
 */
package com.selvono.xsimple.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * An alert dialog built from a title, a message or a list of items or a custom view, and its
 * buttons.
 */
public class AlertDialogEx extends AlertDialog {

    /**
     * Builder.create is how instances are made; being nested, it can reach this protected
     * constructor.
     */
    protected AlertDialogEx(Context context) {
        super(context);
    }

    public static class Builder {

        /**
         * Passed to the dialog and the ListView, and used by the resource-id overloads to resolve
         * text.
         */
        private final Context mContext;
        private View mView;
        private CharSequence mTitle;
        private CharSequence mMessage;
        /**
         * When non-null, create() shows these as rows; mItemsListener may be null, and then a tap
         * only dismisses.
         */
        private CharSequence[] mItems;
        private DialogInterface.OnClickListener mItemsListener;
        private CharSequence mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        /**
         * Context.getText keeps any styling in the string resource, and the result goes through
         * the CharSequence setter.
         */
        public Builder setTitle(int titleId) {
            return setTitle(mContext.getText(titleId));
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(mContext.getText(messageId));
        }

        /**
         * A second call replaces both the items and their listener.
         */
        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mItemsListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getText(textId), listener);
        }

        /**
         * Returns the dialog so the caller can dismiss or change it later.
         */
        public AlertDialogEx show() {
            AlertDialogEx dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Every field is optional; one left null leaves the plain AlertDialog's default for that
         * part.
         */
        public AlertDialogEx create() {
            AlertDialogEx dialog = new AlertDialogEx(mContext);
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mItems != null) {
                // Copied into finals for the row listener, so the dialog keeps the items and
                // listener it had at create time even if the Builder changes later.
                final CharSequence[] items = mItems;
                final DialogInterface.OnClickListener listener = mItemsListener;
                final AlertDialogEx d = dialog;
                android.widget.ListView list = new android.widget.ListView(mContext);
                list.setAdapter(new android.widget.ArrayAdapter<CharSequence>(mContext,
                        android.R.layout.simple_list_item_1, items));
                list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        if (listener != null) {
                            // The position is the row index, e.g. tapping the third row passes 2.
                            listener.onClick(d, position);
                        }
                        // Dismisses after the listener returns, whether or not a listener was set.
                        d.dismiss();
                    }
                });
                dialog.setView(list);
            }
            // Called after the list's setView, so a custom view wins over items.
            if (mView != null) {
                dialog.setView(mView);
            }
            if (mPositiveText != null) {
                // A button is added only when its text is set; its listener may be null.
                dialog.setButton(BUTTON_POSITIVE, mPositiveText, mPositiveListener);
            }
            if (mNegativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
            }
            return dialog;
        }
    }
}
