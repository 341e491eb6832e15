/*
 * A loading dialog whose state sits in static fields shared by every instance: the current dialog,
 * the task to cancel and whether Back is blocked. createDialog sets all three and returns a
 * centred dialog. onStart and onStop keep the static reference in step with the shown dialog, and
 * each focus change restarts the spinner on that dialog.
 */
package com.selvono.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.utils.AsyncTask;

public class ProgressDialog extends Dialog {
	private static boolean blockBack = false;
	private static AsyncTask mTask;
	@Override
	public void onBackPressed() {
		// With blockBack false, Back cancels the stored task (interruption allowed) and then
		// closes the dialog; with it true, Back does nothing.
		if(!blockBack){
			if(mTask != null)
				mTask.cancel(true);
			super.onBackPressed();
		}
	}
	private static ProgressDialog progressDialog = null;

	public ProgressDialog(Context context){
		super(context);
	}
	
	public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Claims the static slot only when it is empty, so a dialog already set by createDialog
        // keeps it.
        if (progressDialog == null)
            progressDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog == this)
            progressDialog = null;
    }

    public static ProgressDialog createDialog(Context context, AsyncTask task, boolean blockBack){
    	mTask = task;
    	progressDialog = new ProgressDialog(context,R.style.popProgressDialog);
        progressDialog.setContentView(R.layout.kim_dlg_progress);
        progressDialog.setCanceledOnTouchOutside(false);
        ProgressDialog.blockBack = blockBack;
        progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return progressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
    	
        // This uses the static dialog from createDialog, not this instance, and returns if
        // no dialog is currently held.
        if (progressDialog == null){
            return;
        }
        
        LinearInterpolator  lin =new LinearInterpolator();
		// Turns 10000 degrees in 20000 ms around the image centre, linear and repeated endlessly
		// (-1): half a degree per ms, 500 degrees a second.
		Animation am =new RotateAnimation(0, +10000, Animation.RELATIVE_TO_SELF , (float)0.5, Animation.RELATIVE_TO_SELF , (float)0.5);
		am.setDuration(20000);
		am.setRepeatCount(-1);
		am.setInterpolator(lin);
		progressDialog.findViewById(R.id.loadingImageView).startAnimation(am); 

    }
    
    /**
     * 设置提示内容
     * @param strMessage 提示内容
     * @return 当前对话框
     */
    public ProgressDialog setMessage(String strMessage){
    	
        TextView tvMsg = (TextView)findViewById(R.id.id_tv_loadingmsg);
        
        tvMsg.setText(strMessage);
        
        return this;
    } 

	/**
	 * Swaps the task that Back will cancel without building a new dialog.
	 */
	public void replaceTask(AsyncTask task) {
		mTask = task;
	}
}
