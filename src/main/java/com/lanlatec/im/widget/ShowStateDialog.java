/*
 * Shows a small status dialog: a centred image and message over a background panel. Callers set
 * options on a Builder through chained setters. create(), build() or show() pass it to the private
 * constructor, which makes a new platform Dialog and applies only the options that differ from
 * their defaults. The wrapper then forwards cancel, dismiss, show and hide to that Dialog, which
 * getDialog also exposes.
 */
package com.lanlatec.im.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlatec.im.R;

import xsimple.moduleExpression.widget.CenterTextView;

public class ShowStateDialog implements DialogInterface {

    /**
     * Same as new Builder(context). The context is kept on the builder, which uses it both to
     * create the Dialog and to resolve resource ids.
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Created once in the constructor and never reassigned, so every method of this wrapper acts
     * on the same window.
     */
    private Dialog mDialog;

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Zero and null mean "not set" throughout: a colour, resource or size left at 0 keeps the
     * layout's own value. A literal 0 colour, which is fully transparent, therefore cannot be
     * applied through the builder.
     */
    private ShowStateDialog(Builder builder) {
        mDialog = new Dialog(builder.context, R.style.dissolveGroupDialog);
        mDialog.setContentView(R.layout.im_dialog_dissolve_group_success);
        mDialog.setCancelable(builder.isCancelable);
        mDialog.setCanceledOnTouchOutside(builder.isCancelTouchOutSide);

        ImageView imageView = (ImageView) mDialog.findViewById(R.id.iv_center_img);
        CenterTextView message = (CenterTextView) mDialog.findViewById(R.id.tv_center_text);
        RelativeLayout rlParentView = (RelativeLayout) mDialog.findViewById(R.id.rl_parent_view);

        // The bitmap is applied before the resource, so when both are given the resource image
        // replaces the bitmap.
        if (builder.showImgBitmap != null) {
            imageView.setImageBitmap(builder.showImgBitmap);
        }
        if (builder.showImgBitmapRes != 0) {
            imageView.setImageResource(builder.showImgBitmapRes);
        }

        // The colour resource is applied after the plain colour, so it wins when both are set. It
        // is loaded as a colour state list, so selector resources keep their per-state colours.
        if (builder.showMessageColor != 0) {
            message.setTextColor(builder.showMessageColor);
        }
        if (builder.showMessageColorRes != 0) {
            message.setTextColor(builder.getContext().getResources().getColorStateList(builder.showMessageColorRes));
        }
        // getDimensionPixelSize already turns a dimension such as 16sp into pixels for this
        // screen, so the size is set in raw pixels to avoid scaling it twice.
        if (builder.showMessageTextSizeRes != 0) {
            message.setTextSize(TypedValue.COMPLEX_UNIT_PX,builder.getContext().getResources().getDimensionPixelSize(builder.showMessageTextSizeRes));
        }
        // A null or empty message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(builder.showMessage)) {
            message.setText(builder.showMessage);
        }
        // Listeners are attached only when supplied.
        if (builder.mOnDismissListener != null) {
            mDialog.setOnDismissListener(builder.mOnDismissListener);
        }
        if (builder.mOnShowListener != null) {
            mDialog.setOnShowListener(builder.mOnShowListener);
        }
        if (builder.mOnCancelListener != null) {
            mDialog.setOnCancelListener(builder.mOnCancelListener);
        }

        // The background colour is set after the resource, so a non-zero colour overrides a
        // background drawable.
        if (builder.backgroundRes != 0) {
            rlParentView.setBackgroundResource(builder.backgroundRes);
        }
        if (builder.backgroundColor != 0) {
            rlParentView.setBackgroundColor(builder.backgroundColor);
        }
    }


    /**
     * cancel fires the cancel listener and then dismisses; dismiss fires only the dismiss
     * listener, and hide keeps the window for a later show.
     */
    @Override
    public void cancel() {
        mDialog.cancel();
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }

    public void show() {
        mDialog.show();
    }

    public void hide() {
        mDialog.hide();
    }


    /**
     * Mutable option holder. By default the dialog can be cancelled with the back key and by
     * touching outside it.
     */
    public static final class Builder {
        private String showMessage;
        private int showMessageColorRes;
        private int showMessageColor;
        private int showMessageTextSizeRes;

        private int showImgBitmapRes;
        private Bitmap showImgBitmap;
        private String showImgPath;

        private boolean isCancelable = true;
        private boolean isCancelTouchOutSide = true;

        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnShowListener mOnShowListener;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private int backgroundRes;
        private int backgroundColor;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }



        public Builder setShowMessage(String showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public Builder setShowMessageColorRes(int showMessageColorRes) {
            this.showMessageColorRes = showMessageColorRes;
            return this;
        }

        public Builder setShowMessageColor(int showMessageTextColorRes) {
            this.showMessageColor = showMessageTextColorRes;
            return this;
        }

        public Builder setShowMessageTextSizeRes(int showMessageTextSizeRes) {
            this.showMessageTextSizeRes = showMessageTextSizeRes;
            return this;
        }

        public Builder setShowImgBitmapRes(int showImgBitmapRes) {
            this.showImgBitmapRes = showImgBitmapRes;
            return this;
        }

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setShowImgBitmap(Bitmap showImgBitmap) {
            this.showImgBitmap = showImgBitmap;
            return this;
        }

        public Builder setShowImgPath(String showImgPath) {
            this.showImgPath = showImgPath;
            return this;
        }


        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelTouchOutSide(boolean isCancelTouchOutSide) {
            this.isCancelTouchOutSide = isCancelTouchOutSide;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            this.mOnShowListener = onShowListener;
            return this;
        }

        /**
         * create and build behave the same: each call builds a separate dialog, so calling either
         * twice gives two independent windows.
         */
        public ShowStateDialog create() {
            return new ShowStateDialog(this);
        }

        public ShowStateDialog build() {
            return new ShowStateDialog(this);
        }

        // dialog包含show逻辑
        public ShowStateDialog show() {
            // Returns the shown instance so the caller can later dismiss or cancel it.
            ShowStateDialog showStateDialog = create();
            showStateDialog.show();
            return showStateDialog;
        }
    }
}
