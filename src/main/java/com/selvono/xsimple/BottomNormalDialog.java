/*
 * Builds a bottom-anchored, full-width dialog from settings gathered in a Builder. The private
 * constructor reads the builder once: it inflates the layout, applies title, content, header and
 * back-button behaviour, and wires the click listeners. Builder changes made after that do not
 * reach an existing dialog. The class wraps a platform Dialog and forwards cancel and dismiss to
 * it. show creates and displays a dialog, while create and build only construct one.
 */
package com.selvono.xsimple;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class BottomNormalDialog implements DialogInterface {

    /**
     * The wrapped platform dialog, created in the constructor and never reassigned.
     */
    private Dialog mDialog;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private BottomNormalDialog(final Builder builder) {
        mDialog = new Dialog(builder.context, com.solsavan.R.style.signin_dialog_style);
        // The content view must be set before any findViewById call below, because those lookups
        // search this inflated layout.
        mDialog.setContentView(com.solsavan.R.layout.dialog_select);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);//设置弹出方向
        mDialog.getWindow().setWindowAnimations(com.solsavan.R.style.anim_popup_dir_icon);

        // Applied after setContentView so the window spans the screen width and wraps its content
        // height.
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.setCancelable(builder.isCancelable);
        mDialog.setCanceledOnTouchOutside(builder.isCancelTouchOutSide);
        mDialog.setOnCancelListener(builder.mOnCancelListener);
        mDialog.setOnDismissListener(builder.mOnDismissListener);

        TextView tv_dialog_select_title = mDialog.findViewById(com.solsavan.R.id.tv_dialog_select_title);
        // Only a null title hides the title text; an empty string still leaves it visible.
        if (builder.title == null) {
            tv_dialog_select_title.setVisibility(View.GONE);
        } else {
            tv_dialog_select_title.setVisibility(View.VISIBLE);
            tv_dialog_select_title.setText(builder.title);
        }

        LinearLayout layout_dialog_select_content = mDialog.findViewById(com.solsavan.R.id.layout_dialog_select_content);
        // The caller's view is appended to the content container; without one the container keeps
        // whatever the layout defines.
        if (builder.contentView != null) {
            layout_dialog_select_content.addView(builder.contentView);
        }

        //header 显示隐藏
        LinearLayout llHeader = mDialog.findViewById(com.solsavan.R.id.llHeader);
        if (builder.isShowHeader) {
            llHeader.setVisibility(View.VISIBLE);
        } else {
            llHeader.setVisibility(View.GONE);
        }
        // With a custom cancel view, the default back area and the select title are hidden and the
        // title is shown in the other title view instead. The caller's view then becomes the
        // cancel trigger.
        if (builder.cancelView != null) {
            FrameLayout ly_dialog_select_back = mDialog.findViewById(com.solsavan.R.id.ly_dialog_select_back);
            ly_dialog_select_back.setVisibility(View.GONE);
            tv_dialog_select_title.setVisibility(View.GONE);
            TextView tv_dialog_title = mDialog.findViewById(com.solsavan.R.id.tv_dialog_title);
            tv_dialog_title.setVisibility(View.VISIBLE);
            tv_dialog_title.setText(builder.title);
            builder.cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        } else {
            // -1 is the builder default meaning keep the layout's icon; any other value is used as
            // a drawable resource id.
            if (builder.backResInt != -1) {
                ImageView iv_dialog_select_back = mDialog.findViewById(com.solsavan.R.id.iv_dialog_select_back);
                iv_dialog_select_back.setImageResource(builder.backResInt);
            }
            {
                FrameLayout ly_dialog_select_back = mDialog.findViewById(com.solsavan.R.id.ly_dialog_select_back);
                ly_dialog_select_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                    }
                });
            }
        }
        // The positive listener is only reachable through positiveView. The dialog is cancelled
        // before the listener runs, and without a listener the view just cancels.
        if (builder.positiveView != null) {
            builder.positiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                    if (builder.positiveListener != null) {
                        builder.positiveListener.onClick(v);
                    }
                }
            });
        }
    }


    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Going through cancel lets the builder's OnCancelListener fire, whereas dismiss closes the
     * dialog without it.
     */
    @Override
    public void cancel() {
        getDialog().cancel();
    }

    @Override
    public void dismiss() {
        getDialog().dismiss();
    }


    /**
     * Defaults: the header is shown, the dialog is cancelable by back and by an outside touch, and
     * backResInt is -1 (no custom back icon).
     */
    public static final class Builder {
        private Context context;
        private View cancelView;

        private String title;
        private boolean isShowHeader = true;
        private int backResInt = -1;

        private View.OnClickListener positiveListener;
        private View positiveView;

        private boolean isCancelable = true;
        private boolean isCancelTouchOutSide = true;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHeaderVisiable(boolean showHeader) {
            isShowHeader = showHeader;
            return this;
        }

        public Builder setCancelView(View cancelView) {
            this.cancelView = cancelView;
            return this;
        }

        public Builder setIsCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setIsCancelTouchOutSide(boolean isCancelTouchOutSide) {
            this.isCancelTouchOutSide = isCancelTouchOutSide;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setBackResInt(int backResInt) {
            this.backResInt = backResInt;
            return this;
        }


        public Builder setPositiveView(View positiveView) {
            this.positiveView = positiveView;
            return this;
        }

        public Builder setPositiveListener(View.OnClickListener positive) {
            this.positiveListener = positive;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            mOnCancelListener = cancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            mOnDismissListener = dismissListener;
            return this;
        }

        /**
         * create and build are interchangeable; each call makes a new dialog from the current
         * builder state.
         */
        public BottomNormalDialog create() {
            return new BottomNormalDialog(this);
        }


        public BottomNormalDialog build() {
            return new BottomNormalDialog(this);
        }

        /**
         * Creates a new dialog and shows it at once, returning it so the caller can dismiss it
         * later.
         */
        public BottomNormalDialog show() {
            final BottomNormalDialog dialog = this.create();
            dialog.getDialog().show();
            return dialog;
        }
    }
}
