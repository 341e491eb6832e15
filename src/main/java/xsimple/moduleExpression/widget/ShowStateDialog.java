/*
 * Shows a fixed dialog layout with a centered image and message on a styled background, configured
 * through its Builder. The Builder only collects options, and create, build and show each pass it
 * to the private constructor. That constructor builds a new Dialog, looks up three views in it and
 * applies each option only when it was set: non-null, non-zero or non-empty. After that, cancel,
 * dismiss, show and hide delegate straight to the wrapped Dialog, which getDialog also exposes to
 * callers.
 */
package xsimple.moduleExpression.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solsavan.R;

public class ShowStateDialog implements DialogInterface {

    private Dialog mDialog;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Each option is applied only if set, so the layout's own defaults stay in place otherwise.
     * When both forms of an option are set, the one applied later wins: the image resource over
     * the bitmap, the color resource over the color int, and the background color over the
     * background resource. Zero means "unset", so a color int of 0 is never applied.
     */
    private ShowStateDialog(Builder builder) {
        mDialog = new Dialog(builder.context, R.style.dissolveGroupDialog);
        mDialog.setContentView(R.layout.im_dialog_dissolve_group_success);
        mDialog.setCancelable(builder.isCancelable);
        mDialog.setCanceledOnTouchOutside(builder.isCancelTouchOutSide);

        ImageView showImg = mDialog.findViewById(R.id.iv_center_img);
        TextView showMessage = mDialog.findViewById(R.id.tv_center_text);
        RelativeLayout relativeLayout = mDialog.findViewById(R.id.rl_parent_view) ;

        if (builder.showImgBitmap != null) {
            showImg.setImageBitmap(builder.showImgBitmap);
        }

        if (builder.showImgBitmapRes != 0) {
            showImg.setImageResource(builder.showImgBitmapRes);
        }

        if (builder.showMessageColor != 0) {
            showMessage.setTextColor(builder.showMessageColor);
        }

        if (builder.showMessageColorRes != 0) {
            showMessage.setTextColor(builder.getContext().getResources().getColorStateList(builder.showMessageColorRes));
        }

        if(builder.showMessageTextSizeRes != 0) {
            // The dimension resource is resolved to whole pixels and passed with COMPLEX_UNIT_PX,
            // so the TextView applies no further scaling.
            showMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX ,builder.getContext().getResources().getDimensionPixelSize(builder.showMessageTextSizeRes));
        }

        // A null or empty message leaves whatever text the layout already contains.
        if (!TextUtils.isEmpty(builder.showMessage)) {
            showMessage.setText(builder.showMessage);
        }

        if (builder.mOnDismissListener != null) {
            mDialog.setOnDismissListener(builder.mOnDismissListener);
        }

        if (builder.mOnShowListener != null) {
            mDialog.setOnShowListener(builder.mOnShowListener);
        }

        if (builder.mOnCancelListener != null) {
            mDialog.setOnCancelListener(builder.mOnCancelListener);
        }

        if(builder.backgroundRes != 0) {
            relativeLayout.setBackgroundResource(builder.backgroundRes);
        }

        if(builder.backgroundColor != 0) {
            relativeLayout.setBackgroundColor(builder.backgroundColor);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    @Override
    public void cancel() {
        // Dialog.cancel notifies the cancel listener and then dismisses, so a dismiss listener
        // also fires.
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
        // Hiding keeps the dialog alive and fires no dismiss listener, so show can display it
        // again.
        getDialog().hide();
    }

    /**
     * Mutable option holder. Each setter returns the builder for chaining, and nothing is
     * validated until a dialog is constructed.
     */
    public final static class Builder {

        private Context context;
        /**
         * Both flags default to true, so the dialog closes on the back key and on an outside touch
         * unless they are turned off.
         */
        private boolean isCancelable = true;
        private boolean isCancelTouchOutSide = true;
        private String showImgPath;                  //显示图片路径
        private Bitmap showImgBitmap;                //显示图片位图
        private int showImgBitmapRes;                //显示图片资源文件
        private String showMessage;                  //显示信息
        private int showMessageColor;
        private int showMessageColorRes;
        private int showMessageTextSizeRes;
        private int backgroundRes;//背景图
        private int backgroundColor;//背景颜色

        private OnCancelListener mOnCancelListener;
        private OnDismissListener mOnDismissListener;
        private OnShowListener mOnShowListener;

        public Builder(@NonNull Context context) {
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

        public Builder setShowMessageColor(int showMessageColor) {
            this.showMessageColor = showMessageColor;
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

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder setCancelTouchOutSide(boolean cancelTouchOutSide) {
            isCancelTouchOutSide = cancelTouchOutSide;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener mOnCancelListener) {
            this.mOnCancelListener = mOnCancelListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener mOnDismissListener) {
            this.mOnDismissListener = mOnDismissListener;
            return this;
        }

        public Builder setOnShowListener(OnShowListener mOnShowListener) {
            this.mOnShowListener = mOnShowListener;
            return this;
        }

        /**
         * create and build behave identically. Each call constructs a separate Dialog from the
         * builder's current options.
         */
        public ShowStateDialog create() {
            return new ShowStateDialog(this);
        }

        public ShowStateDialog build() {
            return new ShowStateDialog(this);
        }

        /**
         * The returned instance is the only handle for dismissing the dialog that this call shows.
         */
        public ShowStateDialog show() {
            ShowStateDialog showStateDialog = create();
            showStateDialog.show();
            return showStateDialog;
        }
    }

}
