/*
 * Shows a group announcement in a fixed-size Dialog whose title, content, publisher name and date
 * come from a Builder. The Builder only collects values; create, build and show each construct a
 * new Dialog. The wrapper forwards cancel, dismiss and show to that Dialog. The confirm button
 * reports back through a DialogInterface.OnClickListener, with the wrapper passed as the dialog.
 */
package com.lanlatec.im.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanlatec.im.R;

import cor.com.module.util.PhoneUtil;

public class IMGroupAfficheDialog implements DialogInterface {
    private Dialog mDialog;

    /**
     * The constructor is private, so instances come only from the Builder. Views are looked up
     * after setContentView, because the layout must be set before findViewById can find them.
     */
    private IMGroupAfficheDialog(Builder builder) {
        mDialog = new Dialog(builder.context, R.style.im_group_remrk_dialog);
        mDialog.setContentView(R.layout.im_layout_group_affiche_dialog);

        TextView mTvAfficheTitle = mDialog.findViewById(R.id.tv_affiche_title);
        TextView mTvAfficheContent = mDialog.findViewById(R.id.tv_affiche_content);
        TextView mTvAffichePublishName = mDialog.findViewById(R.id.tv_affiche_publish_name);
        TextView mTvAffichePublishDate = mDialog.findViewById(R.id.tv_affiche_publish_date);

        mTvAfficheTitle.setText(builder.title);
        mTvAfficheContent.setText(builder.content);
        mTvAffichePublishName.setText(builder.publishName);
        mTvAffichePublishDate.setText(builder.publishDate);

        mDialog.findViewById(R.id.bt_my_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal sits inside the null check, so without a listener the button neither
                // reports nor closes the dialog. With a listener, it runs before the dismiss and
                // receives which set to 0.
                if (builder.onClickListener != null) {
                    builder.onClickListener.onClick(IMGroupAfficheDialog.this, 0);
                    mDialog.dismiss();
                }
            }
        });

        // The 316 by 334 size passes through PhoneUtil.dp2px and is applied to the window as its
        // width and height after the content view is set.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();

        int width = PhoneUtil.dp2px(builder.context, 316);
        int height = PhoneUtil.dp2px(builder.context, 334);
        params.width = width;
        params.height = height;
        mDialog.getWindow().setAttributes(params);

    }

    @Override
    public void cancel() {
        getDialog().cancel();
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }

    public void show() {
        getDialog().show();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public static final class Builder {
        private Context context;
        private OnClickListener onClickListener;
        private String title;
        private String content;
        private String publishName;
        private String publishDate;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPublishName(String publishName) {
            this.publishName = publishName;
            return this;
        }

        public Builder setPublishDate(String publishDate) {
            this.publishDate = publishDate;
            return this;
        }

        /**
         * create and build do the same thing; each call makes a separate dialog, so calling both
         * gives two dialogs.
         */
        public IMGroupAfficheDialog create() {
            return new IMGroupAfficheDialog(this);
        }

        public IMGroupAfficheDialog build() {
            return new IMGroupAfficheDialog(this);
        }

        /**
         * Creates a dialog, shows it and returns it so the caller can dismiss it later.
         */
        public IMGroupAfficheDialog show() {
            IMGroupAfficheDialog dialog = create();
            dialog.show();
            return dialog;
        }

    }
}
