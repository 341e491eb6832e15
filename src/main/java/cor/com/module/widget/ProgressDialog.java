/*
 * A loading dialog with a spinning image and an optional message, made through static createDialog
 * factories that also record a shared cancelable flag. The static progressDialog reference points
 * at the most recently created dialog and is cleared when that dialog stops. onWindowFocusChanged
 * uses it to find the image to rotate. A back press cancels the attached AsyncTask and runs the
 * normal back handling only while the flag is false; while it is true, back is ignored.
 */
package cor.com.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cor.com.module.R;

public class ProgressDialog extends Dialog {
    /**
     * Static state: each createDialog call replaces the shared dialog and the flag. Every instance
     * reads the latest flag. The task belongs to each dialog.
     */
    private static ProgressDialog progressDialog = null;
    private AsyncTask mTask;
    private static boolean cancelable;


    @Override
    public void onBackPressed() {
        if (!cancelable) {
            if (mTask != null) mTask.cancel(true);
            super.onBackPressed();
        }
    }

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers this dialog as the shared one only if none is set, which covers dialogs built
        // with the constructors rather than a factory.
        if (progressDialog == null)
            progressDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the shared reference only if it still points here, so stopping an older dialog
        // does not drop a newer one.
        if (progressDialog == this)
            progressDialog = null;
    }

    /**
     * This factory does not call setCancelable, so the flag only steers onBackPressed.
     */
    public static ProgressDialog createDialog(Context context, AsyncTask task, boolean cancelable) {
        progressDialog = new ProgressDialog(context, R.style.popProgressDialog);
        progressDialog.mTask = task;
        progressDialog.setContentView(R.layout.loading_progress);
        progressDialog.setCanceledOnTouchOutside(false);
        ProgressDialog.cancelable = cancelable;
        progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return progressDialog;

    }


    /**
     * This dialog starts without a task; replaceTask can set one.
     */
    public static ProgressDialog createDialog(Context context,boolean cancelable) {
        progressDialog = new ProgressDialog(context, R.style.popProgressDialog);
        progressDialog.setContentView(R.layout.loading_progress);
        progressDialog.setCanceledOnTouchOutside(false);
        // Here setCancelable also gets the flag, so when it is false, super.onBackPressed leaves
        // the dialog open even though the task is cancelled.
        progressDialog.setCancelable(cancelable);
        ProgressDialog.cancelable =cancelable;
        progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return progressDialog;

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Works on the shared dialog rather than this, so the spin goes to the most recently
        // registered dialog's image; nothing happens once it is null.
        if (progressDialog == null) {
            return;
        }

        LinearInterpolator lin = new LinearInterpolator();
        // Turns 10000 degrees in 20000 ms about the image centre, which is 500 degrees per second
        // at a linear pace; a repeat count of -1 repeats without end.
        Animation ran = new RotateAnimation(0, 10000, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        ran.setDuration(20000);
        ran.setRepeatCount(-1);
        ran.setInterpolator(lin);
        ImageView imageView = (ImageView) progressDialog
                .findViewById(R.id.loadingImageView);
        imageView.startAnimation(ran);
    }

    /**
     * Writes to this dialog and returns it.
     */
    public ProgressDialog setMessage(String strMessage) {
        // Needs the loading_progress content, which both factories set before returning.
        TextView tvMsg = (TextView) this
                .findViewById(R.id.id_tv_loadingmsg);
        tvMsg.setText(strMessage);
        return this;
    }

    /**
     * 替换任务
     */
    public void replaceTask(AsyncTask task){
        // Changes what a later back press cancels; null leaves nothing to cancel.
        mTask=task;
    }
}
