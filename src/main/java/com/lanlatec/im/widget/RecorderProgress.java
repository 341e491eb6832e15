/*
 * Draws a circular recording indicator: a grey outer disc that grows, a white inner disc, and an
 * arc whose sweep follows progress over max. start launches a worker thread that raises progress
 * and a growth offset every 10 ms and asks a main-thread Handler to redraw. reset stops that loop
 * and clears both values. Colors, ring width, max and style are read from RoundProgressBar
 * attributes only in the two-argument constructor; the other constructors keep field defaults.
 */
package com.lanlatec.im.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.lanlatec.im.R;

public class RecorderProgress extends ImageView {

    private static final String TAG = "RecorderProgress";
    /**
     * Values for style: STROKE draws progress as an open arc, FILL as a filled wedge.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;
    //画笔
    private Paint paint;
    /**
     * 外层圆环颜色
     */
    private int roundColor;

    /**
     * Opaque white, used for the inner disc.
     */
    private int sroundColor = Color.argb(255, 255, 255, 255);

    private int roundProgressColor;

    /**
     * 画圆环的宽度
     */
    private float roundWidth;

    /**
     * 最大进度
     */
    private int max = 10000;
    private int progress = 1;

    /**
     * Starts true so nothing runs until start is called. The worker checks it on each step, so
     * reset ends the loop within one step.
     */
    private boolean mStop = true;

    /**
     * Holds the current worker; volatile so a running thread sees when start replaces it and
     * exits.
     */
    private volatile Thread mWorker;

    /**
     * 实心、空心
     */
    private int style;

    /**
     * 最大增加宽度
     */
    private static final int sMaxWithIncrement = 30;

    /**
     * 当前增加宽度
     */
    private int mIncreWidth = 0;

    /**
     * 是否显示进度
     */
    private boolean textIsDisplayable;
    private int textColor;
    private float textSize;

    /**
     * Carries the worker thread's updates to the view: every message, whatever its code, requests
     * a redraw.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            postInvalidate();
        }
    };

    /**
     * This constructor leaves paint null; onDraw creates one on the first draw.
     */
    public RecorderProgress(Context context) {
        super(context);
        Log.e(TAG, "RecorderProgress : aaa");
    }

    public RecorderProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // 获取自定义属性和默认值
        roundColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColor, Color.argb(255, 170, 170, 170));
        roundProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.argb(255, 103, 227, 87));
        textColor = mTypedArray.getColor(R.styleable.RoundProgressBar_textColor, 0xFF00FF00);
        textSize = mTypedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15);
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 10);
        max = mTypedArray.getInteger(R.styleable.RoundProgressBar_max, 10000);
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = mTypedArray.getInt(R.styleable.RoundProgressBar_style, 0);
        Log.e(TAG, "RecorderProgress : " + max);
        mTypedArray.recycle();
    }

    public RecorderProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each step adds 10 to progress and sleeps 10 ms, so with max 10000 the loop runs 1000 steps,
     * about ten seconds plus scheduling delay. Calling start again restarts from 0 on a new
     * thread, and the older thread exits at its next mWorker check.
     */
    public void start() {
        mStop = false;
        progress = 0;
        mWorker = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    while (progress < max) {
                        if (mStop || mWorker != this) {
                            break;
                        }
                        if (mIncreWidth < sMaxWithIncrement)
                            mIncreWidth += 1;
                        Thread.sleep(10);
                        // Checked again after the sleep so a replaced worker does not add to the
                        // new run's progress.
                        if (mWorker != this) {
                            break;
                        }
                        progress += 10;
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        mWorker.start();
    }

    /**
     * Stops the worker at its next check and zeros progress and growth without interrupting a
     * sleeping thread.
     */
    public void reset() {
        mStop = true;
        progress = 0;
        mIncreWidth = 0;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (null == paint) {
            paint = new Paint();
        }

        /**
         * 画最外层的大圆环
         */
        int centre = getWidth() / 2; // 获取圆心的x坐标
        // Example: width 200 and roundWidth 10 give centre 100 and radius 95 - 30 + mIncreWidth,
        // which is 65 at rest and 95 at full growth. The vertical centre also uses half the width.
        int radius = (int) (centre - roundWidth / 2) - 30 + mIncreWidth; // 圆环的半径
        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.FILL_AND_STROKE); // 设置实心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true);  // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

        int iv = 20; //间距
        /**
         * 画第二层小圆环
         */
        int centreSmall = getWidth() / 2; // 获取圆心的x坐标
        // The inner disc does not grow: with the same numbers it is 95 - 30 - 20 = 45, which keeps
        // it inside the outer disc.
        int radiusSmall = (int) (centreSmall - roundWidth / 2) - 30 - iv; // 圆环的半径

        paint.setColor(sroundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.FILL_AND_STROKE); // 设置实心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true);  // 消除锯齿
        canvas.drawCircle(centreSmall, centreSmall, radiusSmall, paint); // 画出圆环

        //画波环
        Log.e("log", centre + "");

        RectF oval;
        // p2 is the same Paint object as paint, so color, stroke and style are set again before
        // every draw.
        Paint p2 = paint;

        // The arc's bounds use the outer disc's radius, so the progress ring follows the outer
        // disc's edge as it grows.
        int ring = (int) (centre - roundWidth / 2) - 30 + mIncreWidth;
        p2.setStrokeWidth(roundWidth); // 设置圆环的宽度
        p2.setColor(roundProgressColor);  // 设置进度的颜色
        int left = centre - ring;
        int top = centre - ring;
        int right = centre + ring;
        int bottom = centre + ring;
        oval = new RectF(left, top, right, bottom); // 用于定义的圆弧的形状和大小的界限

        switch (style) {
            case STROKE: {
                p2.setStyle(Paint.Style.STROKE);
                // The sweep uses integer math: progress 2500 of max 10000 gives 360 * 2500 / 10000
                // = 90 degrees, starting from -90, the top.
                canvas.drawArc(oval, -90, 360 * progress / max, false, p2); // 根据进度画圆弧
                break;
            }
            case FILL: {
                p2.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0)
                    canvas.drawArc(oval, -90, 360 * progress / max, true, p2); // 根据进度画圆弧
                break;
            }
        }
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Negative values throw. Values above max are clamped: for example, 12000 with max 10000
     * stores 10000, and then a redraw is posted.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public int getCricleColor() {
        return roundColor;
    }

    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
}
