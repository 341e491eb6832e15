/*
 * An in-screen loading overlay that reuses the progress dialog layout. show displays the spinner
 * with a message, showError hides the spinner part but sets the message, and hide removes the
 * whole view; each records its mode in state.
 */
package com.selvono.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calnelor.mobile.R;

public class ProgressView extends RelativeLayout{

	private ViewGroup mainView;
	private LayoutInflater mInflater;
	
	public int state; // 0加载中，1隐藏，-1错误提示
	
	public ProgressView(Context context){
		super(context);
		init(context);
	}
	public ProgressView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context){
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mainView = (ViewGroup)mInflater.inflate(R.layout.kim_dlg_progress, null);
		// ARGB: black at alpha 0x50, that is 80 of 255 or about 31%, dimming what lies below.
		mainView.setBackgroundColor(Color.parseColor("#50000000"));
		addView(mainView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
    /**
     * 显示加载框
     */
    public void show(){
    	show("请稍候。。。");
    }

    /**
     * 显示带文字提示的加载框
     * @param msg 提示
     */
    public void show(String msg){
    	state = 0;
    	setVisibility(View.VISIBLE);
    	mainView.findViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
    	TextView tv = (TextView)mainView.findViewById(R.id.id_tv_loadingmsg);
		tv.setText(msg);
		
        // Each show starts a new rotation that replaces the earlier one: 10000 degrees over 20000
        // ms, repeated endlessly.
        LinearInterpolator  lin =new LinearInterpolator();
		Animation am =new RotateAnimation(0, +10000, Animation.RELATIVE_TO_SELF , (float)0.5, Animation.RELATIVE_TO_SELF , (float)0.5);
		am.setDuration(20000);
		am.setRepeatCount(-1);
		am.setInterpolator(lin);
		mainView.findViewById(R.id.loadingImageView).startAnimation(am); 
    }
    
    /**
     * 隐藏加载框(或隐藏文字提示)
     */
    public void hide(){
    	state = 1;
    	// GONE also frees the overlay's layout space.
    	setVisibility(View.GONE);
    }

    public void showError(String msg){
    	state = -1;
    	setVisibility(View.VISIBLE);
    	mainView.findViewById(R.id.layout_loading).setVisibility(View.GONE);
    	TextView tv = (TextView)mainView.findViewById(R.id.id_tv_loadingmsg);
		tv.setText(msg);    	
    }
}
