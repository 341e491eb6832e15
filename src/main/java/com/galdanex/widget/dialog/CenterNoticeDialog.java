/*
 * Wraps a non-cancelable, centered Dialog that shows a countdown message and closes itself when
 * four seconds run out. The constructor builds the window and starts the timer at once, so the
 * count runs from construction rather than from show(). Each tick rewrites the text view with the
 * seconds left. When the timer ends it dismisses the dialog and calls the finish listener, which
 * must be set beforehand through setFinishListenner.
 */
package com.galdanex.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selvono.xsimple.ijomoo.R;

import cor.com.module.util.PhoneUtil;

/******************************************************************
 * 中心倒计时dialog
 ******************************************************************
 */

public class CenterNoticeDialog implements DialogInterface{
    private TextView mTextView;
    private Dialog mDialog;
    private FinishListenner finishListenner;

    public CenterNoticeDialog(Context context){
        mDialog = new Dialog(context,cor.com.module.R.style.BaseDialogTheme);
        final View view = mDialog.getLayoutInflater().inflate(R.layout.jm_layout_center_notice_dialog, null);
        mTextView = (TextView) view.findViewById(R.id.tvContent);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        // The window width is 80% of the screen width in pixels, so a 1080-pixel-wide screen gives
        // 864.
        mDialog.getWindow().getAttributes().width = (int) (PhoneUtil.getWidthPixels(context) * 0.8f);
        // countDownTimer is already built here, because Java runs field initializers before the
        // constructor body, whatever their position in the source.
        countDownTimer.start();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void cancel() {
        // Stopping the timer first keeps onFinish from dismissing again and firing the listener
        // after a manual close.
        countDownTimer.cancel();
        getDialog().cancel();
    }

    public void dismiss() {
        countDownTimer.cancel();
        getDialog().dismiss();
    }
    public void show() {
        getDialog().show();
    }

    private CountDownTimer countDownTimer=new CountDownTimer(4000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String s = String.valueOf((int) (millisUntilFinished/1000));
            mTextView.setText(String.format(getDialog().getContext().getString(R.string.save_success_notice),s));
        }

        @Override
        public void onFinish() {
            dismiss();
            finishListenner.finish();
        }
    };

    public CenterNoticeDialog setFinishListenner(FinishListenner finishListenner){
        this.finishListenner = finishListenner;
        return this;
   }
    public interface FinishListenner{
        void finish();
    }
}
