package com.selvono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvono.xsimple.login.R;

import cor.com.module.CoracleSdk;

/**
 * Circular countdown badge: a filled circle, a centred label and a progress arc that starts at 12
 * o'clock and grows or shrinks clockwise.
 */
public class CountDownProgressView extends TextView {
    private Paint mPaint; // 抗锯齿绘制工具
    private Rect mBounds;
    private RectF mArcRectF;
    private int circRadius; // 实心区域半径
    private int circleSolidColor; // 实心区域颜色
    private int circleFrameColor; // 边框颜色
    private int textColor;
    private int progressColor;
    private int circleFrameWidth = 4; // 边框宽度
    private String mText = "跳过/n广告";
    private long timeMillis = 3000; // 毫秒时长
    private int progress = 100; // 进度

    private OnProgressListener mProgressListener;

    public CountDownProgressView(Context context) {
        super(context);
        init();
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // attrs中取出自定义属性
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.CountDownProgress);
        if (mTypedArray != null) {
            if (mTypedArray.hasValue(R.styleable.CountDownProgress_circleSolidColor)) {
                circleSolidColor = mTypedArray
                        .getColor(R.styleable.CountDownProgress_circleSolidColor,
                               Color.parseColor("#80FFFFFF"));
            } else {
                circleSolidColor = mTypedArray
                        .getColor(R.styleable.CountDownProgress_circleSolidColor,
                                Color.parseColor("#80FFFFFF"));
            }

            if (mTypedArray.hasValue(R.styleable.CountDownProgress_circleFrameColor)) {
                circleFrameColor = mTypedArray
                        .getColor(R.styleable.CountDownProgress_circleFrameColor,
                               Color.parseColor("#80FFFFFF"));
            } else {
                circleFrameColor = mTypedArray
                        .getColor(R.styleable.CountDownProgress_circleFrameColor,
                                Color.parseColor("#80FFFFFF"));
            }

            if (mTypedArray.hasValue(R.styleable.CountDownProgress_textColor)) {
                textColor = mTypedArray
                        .getColor(R.styleable.CountDownProgress_textColor,0);
            } else {
                textColor = mTypedArray
                        .getColor(R.styleable.CountDownProgress_textColor, Color.parseColor("#222222"));
            }

            if (mTypedArray.hasValue(R.styleable.CountDownProgress_progressColor)) {
                progressColor = mTypedArray
                        .getColor(R.styleable.CountDownProgress_progressColor,0);
            } else {
                progressColor = mTypedArray
                        .getColor(R.styleable.CountDownProgress_progressColor, getResources().getColor(R.color.theme_backround_colors));
            }
            // The TypedArray is read in full before it is recycled; it must not be touched after
            // this call.
            mTypedArray.recycle();
        }
    }

    /**
     * 动画类型
     **/
    private ProgressType mProgressType = ProgressType.COUNT_BACK;

    public enum ProgressType {
        COUNT, // 递增
        COUNT_BACK // 递减
    }

    /**
     * 设置动画类型
     **/
    public void setProgressType(ProgressType type) {
        // Changing the type resets progress, so COUNT restarts at 0 and COUNT_BACK restarts at
        // 100.
        mProgressType = type;
        resetProgress();
        invalidate();
    }

    /**
     * 初始化
     */
    public void init() {
        mPaint = new Paint();
        mBounds = new Rect();
        mArcRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Forces a square using the larger measured side, so the circle is never clipped on that
        // axis.
        width = width > height ? width : height;
        circRadius = width / 2;
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing rect includes scroll offsets, so the centre follows the visible area.
        getDrawingRect(mBounds);
        int centerX = mBounds.centerX();
        int centerY = mBounds.centerY();

        mPaint.setAntiAlias(true); 	// 抗锯齿
        // 设置实心

        mPaint.setStyle(Paint.Style.FILL);

        // 设置颜色
        mPaint.setColor(circleSolidColor);

        canvas.drawCircle(mBounds.centerX(), mBounds.centerY(), circRadius, mPaint);

        // 绘制字体
        TextPaint mTextPaint = getPaint();
        mTextPaint.setColor(textColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so this moves the baseline down by half the text height. For
        // example, ascent -30 and descent 8 give centerY + 11.
        float mTextY = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.login_advert), centerX, mTextY, mTextPaint);

        mPaint.setColor(progressColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // A 2 px inset is half of the 4 px stroke, so the whole arc stays inside the view bounds.
        mArcRectF.set(mBounds.left + 2, mBounds.top + 2, mBounds.right - 2, mBounds.bottom - 2);
        // -90 degrees is the top of the circle. The sweep uses integer maths: progress 50 gives
        // 180 degrees and progress 33 gives 118.
        canvas.drawArc(mArcRectF, -90, progress * 360 / 100, false, mPaint);
    }

    /**
     * 启动计时器
     */
    public void start() {
        // Removing the task first keeps only one chain of steps queued, even if start() is called
        // repeatedly.
        stop();
        post(progressChangeTask);
    }

    /**
     * 停止计时器
     */
    public void stop() {
        removeCallbacks(progressChangeTask);
    }

    /**
     * 从头开始计时
     */
    public void reStart() {
        resetProgress();
        start();
    }

    /**
     * 初始化进度
     */
    private void resetProgress() {
        switch (mProgressType) {
            case COUNT_BACK:
                progress = 100;
                break;
            case COUNT:
                progress = 0;
                break;
        }
    }

    public void setText(String text) {
        mText = text;
    }

    /**
     * The new duration only affects the delay of steps posted after this call.
     */
    public void setTimeMillis(long time) {
        timeMillis = time;
        invalidate();
     }

    public void setProgressListener(OnProgressListener onProgressListener) {
        mProgressListener = onProgressListener;
    }

    /**
     * 进度计时器
     */
    private Runnable progressChangeTask = new Runnable() {
        public void run() {
            // Drops any other pending copy of this task, so each run schedules at most one
            // successor.
            CountDownProgressView.this.removeCallbacks(this);
            switch (mProgressType) {
                case COUNT:
                    progress++;
                    break;
                case COUNT_BACK:
                    progress--;
                    break;
            }
            // Once progress leaves 0..100 it is clamped to the bound it crossed and the task is
            // not reposted, which ends the countdown.
            if (progress < 0 || progress > 100) {
                progress = validateProgress(progress);
            } else {
                if (mProgressListener != null) {
                    mProgressListener.onProgress(progress);
                    invalidate();
                    // Each step waits timeMillis / 60 in integer ms, and a full run has 100 steps.
                    // With 3000 that is 50 ms per step and about 5000 ms in total. Values below 60
                    // give a 0 ms delay.
                    CountDownProgressView.this.postDelayed(this, timeMillis / 60);
                }
            }
        }
    };

    /**
     * 验证进度是否正确，并限制在0到100之间
     */
    private int validateProgress(int pProgress) {
        if (pProgress > 100) {
            pProgress = 100;
        } else if (pProgress < 0) {
            pProgress = 0;
        }
        return pProgress;
    }

    /**
     * 进度监听
     */
    public interface OnProgressListener {
        void onProgress(int pProgress);
    }
}
