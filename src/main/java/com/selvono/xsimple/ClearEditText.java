/*
 * An edit field that shows a clear icon at its right end while it has focus and holds text. A tap
 * released over that icon empties the text and notifies an optional listener. Focus and
 * text-change callbacks registered on itself keep the icon in sync. A paste from the context menu
 * notifies an optional callback before the paste runs, and a static helper builds a horizontal
 * shake animation.
 */
package com.selvono.xsimple;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带删除图标的EditText<br><br>
 * <strong>使用说明：</strong><p>
 * 1.在布局文件中直接使用；<br>
 * 2.在代码中创建使用；
 */

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
	private Drawable mClearDrawable;
	private IClipBoardCallback mCallback;

	public ClearEditText(Context context) {
		this(context, null);
	} 

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	/**
	 * 设置粘贴事件回调监听
	 */
	public void setClipBoardCallback(IClipBoardCallback callback) {
		mCallback = callback;
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	private void init() {
		// 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
		mClearDrawable = getCompoundDrawables()[2];
		if (null == mClearDrawable) {
			mClearDrawable = getResources().getDrawable(cor.com.module.R.drawable.ic_edit_clear);
		}
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 因为删除图标是在EditText内部，一般我们无法获得焦点，做一个监听，判断手指抬起的位置是否是在删除图标的区域，
	 * 而且手指抬起位置在有效的输入区域之内
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The icon is present only while visible, so taps near the right edge behave normally when
		// it is hidden.
		if (getCompoundDrawables()[2] != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Only x is tested: it must fall strictly between the icon's left edge and the
				// right padding. For example, width 400, right padding 16 and icon width 48 accept
				// 336 < x < 384.
				boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - mClearDrawable
						.getIntrinsicWidth()) && (event.getX() < ((getWidth() - getPaddingRight()))));
				if (isInnerWidth) {
					if (onClickClearListener != null) {
						onClickClearListener.onClick(this);
					}
					// Clearing fires onTextChanged, which hides the icon; returning true consumes
					// the event so the field does not handle this release further.
					setText("");
					return true;
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串的长度设置清除图标的显示与隐藏
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// Gaining focus shows the icon only for non-empty text, while losing focus always
			// hides it.
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? mClearDrawable : null;
		// The left, top and bottom drawables are passed back unchanged so that only the right one
		// is swapped.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		// Runs on every text change, including programmatic setText, so the icon tracks emptiness.
		setClearIconVisible(s.length() > 0);
	}

	/**
	 * 设置晃动动画
	 */
	public void setShakeAnimation(){
		this.setAnimation(shakeAnimation(5));
	}


	/**
	 * 晃动动画
	 * @param counts 1秒钟晃动多少下
	 */
	public static Animation shakeAnimation(int counts) {
		// CycleInterpolator follows a sine wave, so the view swings up to 10 pixels either side of
		// its position, counts times during the 1000 ms run.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	private View.OnClickListener onClickClearListener;

	public void setOnClickClearListener(View.OnClickListener onClickClearListener) {
		this.onClickClearListener = onClickClearListener;
	}

	/**
	 * 监听粘贴操作
	 */
	public boolean onTextContextMenuItem(int id) {
		// The callback runs before super performs the paste, so it sees the text as it was
		// beforehand.
		if (id == android.R.id.paste) {
			if (mCallback != null) {
				mCallback.onPaste();
			}
		}
		return super.onTextContextMenuItem(id);
	}

	public interface IClipBoardCallback {

		/**
		 * 实现粘贴功能回调
		 */
		public void onPaste();
	}

}
