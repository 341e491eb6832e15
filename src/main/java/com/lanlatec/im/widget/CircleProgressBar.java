/*
 * Draws a pie-style progress indicator: a gray disc of radius mRadius with a white wedge that
 * starts at the top and sweeps clockwise in proportion to mProgress / mMax. The view always sizes
 * itself to the disc's diameter.
 */
package com.lanlatec.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

	private Paint mBackPaint;
	private Paint mFrontPaint;
	private float mRadius = 54;
	private int mProgress = 0;
	private int mMax = 100;
	private boolean setRadius = false;

	public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public CircleProgressBar(Context context) {
		this(context, null);
	}

	public CircleProgressBar(Context context,AttributeSet attrs) {
		this(context, attrs, 0);
	}


	private void init(Context context) {
		mBackPaint = new Paint();
		mBackPaint.setColor(Color.GRAY);
		mBackPaint.setAntiAlias(true);
		mBackPaint.setStyle(Paint.Style.FILL);

		mFrontPaint = new Paint();
		mFrontPaint.setColor(Color.WHITE);
		mFrontPaint.setAntiAlias(true);
		mFrontPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Ignores the parent's measure specs; the cast applies before doubling, so the default
		// radius 54 gives 108 px.
		setMeasuredDimension((int)mRadius*2, (int)mRadius*2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Float division avoids integer truncation; a progress of 25 out of 100 gives 90 degrees,
		// and values are not clamped.
		float sweep = ((float)mProgress / mMax) * 360f;
		canvas.drawCircle(mRadius, mRadius, mRadius, mBackPaint);
		RectF rectF = new RectF(0,0,mRadius*2, mRadius*2);
		// A start angle of -90 begins at twelve o'clock, and useCenter true closes the arc into a
		// wedge.
		canvas.drawArc(rectF, -90, sweep, true, mFrontPaint);
	}


	public void setProgress(int progress) {
		mProgress = progress;
		invalidate();
	}

	/**
	 * Only the first call takes effect, and isSetRadius reports whether it has happened.
	 */
	public void setRadius(int radius) {
		if (setRadius) {
			return;
		}
		setRadius = true;
		mRadius = radius;
		invalidate();
	}

	public boolean isSetRadius() {
		return setRadius;
	}

}
