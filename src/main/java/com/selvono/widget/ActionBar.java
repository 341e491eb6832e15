/*
 * Builds a title bar from an inflated layout and exposes setters for its title, left back button,
 * right text-or-icon button and close label. Both constructors run init, which looks up the child
 * views and wires the close and title taps. The close label casts the context to Activity, so the
 * bar must be created with one.
 */
package com.selvono.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.activity.LogActivity;
import com.selvono.utils.LogUtil;
import com.galdanex.access.util.ToastUtil;

public class ActionBar extends RelativeLayout{
	private LayoutInflater mInflater;
	private ViewGroup mBarView;
	private TextView mTitleTV;
	private BackButton mLeftBtn;
	private Button mRightBtn;
	private TextView tvClose;
	private int clickCount;
	/**
	 * Time in ms of the previous title tap; it starts at 0, so the first tap always counts as slow
	 * and resets clickCount.
	 */
	private long lastClickTitle;
	public ActionBar(Context context){
		super(context);
		init(context);
	}
	public ActionBar(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}
	
	private void init(final Context context){
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the root's own layout params are dropped and replaced by
		// the ones given to addView below.
		mBarView = (ViewGroup)mInflater.inflate(R.layout.kim_actionbar, null);
		// As high as its content: the screens hold the bar at wrap_content, where a match_parent bar
		// would take the whole screen from the views below it.
		addView(mBarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        
        mTitleTV = (TextView) mBarView.findViewById(R.id.actionbar_title);
        mLeftBtn = (BackButton) mBarView.findViewById(R.id.actionbar_btn_back);
        mRightBtn = (Button) mBarView.findViewById(R.id.actionbar_right_btn);
        tvClose = (TextView) mBarView.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				((Activity)context).finish();
			}
		});
        // Tapping the title five times quickly enables debug logging; in debug mode it opens the log screen
        mTitleTV.setOnClickListener(new OnClickListener() {
			
			// Taps on the log screen itself do nothing, and in debug mode each tap opens the log
			// screen. Otherwise quick taps are counted: taps at 0, 300, 600, 900, 1200 and 1500 ms
			// give counts 0 to 5, so the sixth tap starts logging and shows a toast. Later quick
			// taps repeat both, because the count is not reset.
			public void onClick(View arg0) {
				if(context instanceof LogActivity){
					
				} else if(LogUtil.debug){
					context.startActivity(new Intent(context, LogActivity.class));
				} else {
					long cur = System.currentTimeMillis();
					if(cur - lastClickTitle < 500){
						clickCount ++;
						if(clickCount >= 5){
							LogUtil.startLog();
							ToastUtil.showToast(context, "调试模式启动");
						}
					} else {
						clickCount = 0;
					}
					lastClickTitle = cur;
				}
			}
		});
	}
	
	/**
	 * An Integer is taken as a string resource id and a String as literal text; any other type,
	 * null included, leaves the title unchanged.
	 */
	public void setTitle(Object object){
		if(object instanceof	Integer){
			mTitleTV.setText((Integer) object);
		}else if(object instanceof String){
			mTitleTV.setText(String.valueOf(object));
		}
	}

	/**
	 * Shows the right button first, so a null or other type changes only its visibility; any icon
	 * from setRightImage stays beside the text.
	 */
	@SuppressLint("NewApi")
	public void setRightTxt(Object object){
		mRightBtn.setVisibility(View.VISIBLE);
		if(object instanceof	Integer){
			mRightBtn.setText((Integer) object);
		}else if(object instanceof String){
			mRightBtn.setText(String.valueOf(object));
		}
	}
	
	@SuppressLint("NewApi")
	public String getRightTxt(){
		return mRightBtn.getText().toString();
	}
	
	/**
	 * Clears the compound drawables first, so no icon from setRightImage remains next to the text.
	 */
	public void setRightTxtOnly(Object object){
		mRightBtn.setVisibility(View.VISIBLE);
		mRightBtn.setCompoundDrawables(null, null, null, null);
		if(object instanceof	Integer){
			mRightBtn.setText((Integer) object);
		}else if(object instanceof String){
			mRightBtn.setText(String.valueOf(object));
		}
	}
	
	public void hideRightBtn(){
		mRightBtn.setVisibility(View.GONE);
	}
	/**
	 * A drawable without bounds has zero size, so its bounds are set to its minimum size; it is
	 * placed on the right and replaces any earlier icon.
	 */
	public void setRightImage(int ResId) {
		mRightBtn.setVisibility(View.VISIBLE);
		Drawable img = getResources().getDrawable(ResId);
		img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
		mRightBtn.setCompoundDrawables(null, null, img, null);
	}
	
	public void setLeftListenner(OnClickListener listenner){
		mLeftBtn.setOnClickListener(listenner);
	}
	public void setLeftGongOrVisibility(int visibility) {
		mLeftBtn.setVisibility(visibility);
	}
	
	public void setRightListenner(OnClickListener listenner){
		mRightBtn.setOnClickListener(listenner);
	}
	public void setRightGongOrVisibility(int visibility) {
		mRightBtn.setVisibility(visibility);
	}
	public void setCloseGoneOrVisibility(int visibility){
		tvClose.setVisibility(visibility);
	}
}
