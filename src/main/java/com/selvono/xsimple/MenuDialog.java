/*
 * Builds a dialog anchored to the bottom of the screen that lists text menu rows below an optional
 * hint, with an optional cancel row. Callers set options on the nested Builder, then create(),
 * build() or show() passes the Builder to the private constructor. The constructor reads the
 * Builder fields to configure the window, inflates one row per menu string and wires the click
 * handlers. After that, MenuDialog only forwards show, hide, cancel and dismiss to the wrapped
 * Dialog.
 */
package com.selvono.xsimple;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cor.com.module.util.ColorChangeUtil;

import java.util.List;

/**
 * Menu对话框
 *
 */
public final class MenuDialog implements DialogInterface {

    /**
     * The wrapped platform dialog. It is created in the constructor and never replaced, so
     * getDialog and every forwarding method see the same instance.
     */
    private Dialog mDialog;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private MenuDialog(final Builder builder) {
        // Style and layout come from the com.solsavan resources, and the window is pinned to
        // the bottom edge.
        mDialog = new Dialog(builder.context, com.solsavan.R.style.signin_dialog_style);
        mDialog.setContentView(com.solsavan.R.layout.dialog_menu);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setWindowAnimations(com.solsavan.R.style.anim_popup_dir_icon);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the window spans the full
        // width and its height fits the rows.
        mDialog.getWindow().setLayout(-1, -2);
        mDialog.setCancelable(builder.isCancelable);
        mDialog.setCanceledOnTouchOutside(builder.isCancelTouchOutSide);
        mDialog.setOnCancelListener(builder.mOnCancelListener);
        mDialog.setOnDismissListener(builder.mOnDismissListener);

        // 设置提示信息
        TextView hint = (TextView) mDialog.findViewById(com.solsavan.R.id.tv_dialog_menu_hint);
        // A null hint hides the hint view entirely. An empty string keeps the view visible but
        // blank.
        if (builder.hintText == null) {
            hint.setVisibility(View.GONE);
        } else {
            hint.setVisibility(View.VISIBLE);
            hint.setText(builder.hintText);
        }

        // 设置菜单
        LinearLayout menu = (LinearLayout) mDialog.findViewById(com.solsavan.R.id.layout_dialog_menu_content);
        // The menus must be set on the Builder before building, because the loop reads their
        // length directly. Rows are added in array order, so the index passed to the listener
        // equals the array index.
        for (int i = 0; i < builder.menus.length; i++) {
            // A copy of the loop index that the anonymous listener can capture.
            final int finalI = i;
            String text = builder.menus[i];
            View menuItem = LayoutInflater.from(builder.context).inflate(com.solsavan.R.layout.item_dialog_menu, null);
            TextView textView = (TextView) menuItem.findViewById(com.solsavan.R.id.tv_item_dialog_menu_content);
            textView.setTextColor(ColorChangeUtil.getThemeColor());
            textView.setText(text);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click listener is read from the Builder at click time. If none is set,
                    // tapping a row still dismisses the dialog.
                    if (builder.mOnClickListener != null) {
                        builder.mOnClickListener.onClick(MenuDialog.this, finalI);
                    }
                    dismiss();
                }
            });
            menu.addView(menuItem);
        }
        TextView txtCancel = (TextView) mDialog.findViewById(com.solsavan.R.id.tv_dialog_menu_cancel);
        // The cancel row is shown only when the dialog is cancelable. If cancelText is null, the
        // label falls back to the cancel string resource.
        if (builder.isCancelable) {
            mDialog.findViewById(com.solsavan.R.id.layout_dialog_menu_cancel).setVisibility(View.VISIBLE);
            if (builder.cancelText == null) {
                txtCancel.setText(com.solsavan.R.string.cancel);
            } else {
                txtCancel.setText(builder.cancelText);
            }
            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses cancel() rather than dismiss(), so the OnCancelListener set from the
                    // Builder fires before the dismiss listener.
                    mDialog.cancel();
                }
            });
        } else {
            mDialog.findViewById(com.solsavan.R.id.layout_dialog_menu_cancel).setVisibility(View.GONE);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    @Override
    public void cancel() {
        getDialog().cancel();
    }

    @Override
    public void dismiss() {
        getDialog().dismiss();
    }

    public void show() {
        getDialog().show();
    }

    public void hide() {
        getDialog().hide();
    }

    /**
     * Collects the options for MenuDialog. Every setter returns the same Builder, so calls can be
     * chained.
     */
    public static final class Builder {

        private String cancelText;
        private String[] menus;
        private String hintText;
        private boolean isCancelable;
        private boolean isCancelTouchOutSide;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnClickListener mOnClickListener;
        private Context context;

        /**
         * By default the dialog is cancelable and is cancelled by an outside touch. The hint,
         * cancel text and menus stay null until set.
         */
        public Builder(Context context) {
            this.isCancelable = true;
            this.isCancelTouchOutSide = true;
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        /**
         * 提示信息
         *
         * @param hintText 提示信息
         */
        public Builder setHintText(String hintText) {
            this.hintText = hintText;
            return this;
        }

        /**
         * 菜单
         *
         * @param menus 菜单表
         */
        public Builder setMenus(String[] menus) {
            this.menus = menus;
            return this;
        }


        /**
         * 菜单
         *
         * @param menus 菜单表
         */
        public Builder setMenus(List<String> menus) {
            // A null list is ignored and leaves any earlier menus in place. Otherwise the list is
            // copied into a new array, so later edits to the list do not change the menus.
            if (menus == null) {
                return this;
            }
            String[] menu = new String[menus.size()];
            menus.toArray(menu);
            this.menus = menu;
            return this;
        }

        /**
         * 取消按钮文本
         *
         * @param cancelText 文本
         */
        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * @param listener 监听
         */
        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.mOnClickListener = listener;
            return this;
        }

        /**
         * @param onCancelListener 监听
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        /**
         * @param onDismissListener 监听
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * create and build behave the same. Each call makes a fresh dialog from the current
         * Builder fields.
         */
        public MenuDialog create() {
            return new MenuDialog(this);
        }

        public MenuDialog build(){
            return new MenuDialog(this);
        }

        /**
         * Creates a {@link MenuDialog} with the arguments supplied to this
         * builder and immediately displays the dialog.
         */
        public MenuDialog show() {
            MenuDialog alertDialog = create();
            alertDialog.show();
            return alertDialog;
        }

    }

}
