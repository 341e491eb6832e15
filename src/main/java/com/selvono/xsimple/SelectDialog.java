/*
 * Builds a full-width selection dialog anchored to the bottom of the screen, using the values set
 * on a Builder. The private constructor reads the builder's title, menu strings, selected index,
 * cancel flags and listeners. It inflates one row per menu string and wires each row to report its
 * index and then dismiss. SelectDialog implements DialogInterface by forwarding cancel and dismiss
 * to the wrapped Dialog, so listeners receive this wrapper. Callers configure a Builder, then
 * either create the dialog and show getDialog() themselves or call show to do both.
 */
package com.selvono.xsimple;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavan.R;

import java.util.List;

public final class SelectDialog implements DialogInterface {
    private Dialog mDialog;

    private SelectDialog(final Builder builder) {
        mDialog = new Dialog(builder.context, R.style.signin_dialog_style);
        mDialog.setContentView(R.layout.dialog_select);
        // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height pins the window to the
        // bottom edge at full width, with a height that grows with the number of rows.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setWindowAnimations(R.style.anim_popup_dir_icon);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mDialog.setCancelable(builder.isCancelable);
        mDialog.setCanceledOnTouchOutside(builder.isCancelTouchOutSide);
        mDialog.setOnCancelListener(builder.mOnCancelListener);
        mDialog.setOnDismissListener(builder.mOnDismissListener);
        TextView tvTitle = (TextView) mDialog.findViewById(R.id.tv_dialog_select_title);
        // A null title hides the title view with GONE, so it takes no space; any non-null title,
        // even an empty one, keeps the view visible.
        if (builder.title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(builder.title);
        }
        LinearLayout layoutContent = (LinearLayout) mDialog.findViewById(R.id.layout_dialog_select_content);
        // setMenus must have been given a non-null list before create, since this loop reads
        // menus.length; an empty list gives a dialog with no rows.
        for (int i = 0; i < builder.menus.length; i++) {
            String menuItem = builder.menus[i];
            // The loop index is copied into a final local so each click listener captures its own
            // row's index rather than the loop variable.
            final int finalI = i;
            View itemView = LayoutInflater.from(builder.context).inflate(R.layout.item_dialog_select, layoutContent, false);
            TextView tvContent = (TextView) itemView.findViewById(R.id.tv_item_dialog_select_content);
            tvContent.setText(menuItem);
            ImageView ivSelect = (ImageView) itemView.findViewById(R.id.iv_item_dialog_select);
            // With the default selectIndex of -1, or any value outside 0..length-1, every row
            // shows the unselected icon; for example index 2 with four menus marks only the third
            // row.
            if (i == builder.selectIndex) {
                ivSelect.setImageResource(R.drawable.ic_selected);
            } else {
                ivSelect.setImageResource(R.drawable.ic_unselect);
            }
            LinearLayout ly = (LinearLayout) itemView.findViewById(R.id.ly_item_dialog_select);
            ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, while the dialog is still showing; a row
                    // tap fires the dismiss listener but not the cancel listener.
                    if (builder.mOnClickListener != null) {
                        builder.mOnClickListener.onClick(SelectDialog.this, finalI);
                    }
                    dismiss();
                }
            });
            layoutContent.addView(itemView);
        }
        FrameLayout layoutBack = (FrameLayout) mDialog.findViewById(R.id.ly_dialog_select_back);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area cancels rather than dismisses, so the cancel listener fires and
                // Dialog.cancel then leads to dismissal and the dismiss listener.
                cancel();
            }
        });
    }

    public static Builder builder(Context context) {
        return new Builder(context);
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


    public static final class Builder {
        private Context context;
        private String title;
        private String[] menus;
        /**
         * -1 means no row starts selected.
         */
        private int selectIndex = -1;
        /**
         * Both cancel flags default to true, so the back key and touches outside the window close
         * the dialog.
         */
        private boolean isCancelable = true;
        private boolean isCancelTouchOutSide = true;
        private OnClickListener mOnClickListener;
        private OnCancelListener mOnCancelListener;
        private OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return this.context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The list is copied into an array at call time, so later changes to the list do not reach
         * the dialog; a null list leaves any earlier menus unchanged.
         */
        public Builder setMenus(List<String> menus) {
            if (menus == null) {
                return this;
            }
            String[] items = new String[menus.size()];
            items = menus.toArray(items);
            this.menus = items;
            return this;
        }

        public Builder setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            this.mOnClickListener = listener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            this.mOnCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.mOnDismissListener = listener;
            return this;
        }

        /**
         * create and build behave the same; each call constructs a fresh dialog from the builder's
         * current values, so one Builder can produce several dialogs.
         */
        public SelectDialog create() {
            return new SelectDialog(this);
        }

        public SelectDialog build() {
            return new SelectDialog(this);
        }

        /**
         * Returns the shown dialog so the caller can cancel or dismiss it later.
         */
        public SelectDialog show() {
            SelectDialog selectDialog = create();
            selectDialog.getDialog().show();
            return selectDialog;
        }
    }

}
