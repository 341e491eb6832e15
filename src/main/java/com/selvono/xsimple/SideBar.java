/*
 * Draws a vertical strip of single characters centred in the view and maps touches to one of them.
 * setSideBar supplies the characters and makes the view visible. init fixes one row height that
 * both onDraw and onTouchEvent use, so drawn positions and touch hit-testing stay aligned. While a
 * finger is down or moving, the touched character is shown in an optional TextView and looked up
 * in an optional SectionIndexer; lifting the finger hides that TextView.
 */
package com.selvono.xsimple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cor.com.module.util.LogUtil;

import java.util.List;

public class SideBar extends View {
    private Paint paint;
    private char[] charArr;
    private int charHeight;
    private TextView mDialogText;
    private SectionIndexer sectionIndexer = null;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setTextSize(dip2px(getContext(), 12));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setColor(0xff999999);
        Rect rect = new Rect();
        final String text = "#";
        paint.getTextBounds(text, 0, text.length(), rect);
        // Every character gets the same row height: the pixel height of the glyph bounds of "#"
        // plus a 10dp gap.
        charHeight = rect.height() + dip2px(getContext(), 10);
    }

    public void setSideBar(List<Character> sideList) {
        char[] items = new char[sideList.size()];
        for (int i = 0; i < sideList.size(); i++) {
            items[i] = sideList.get(i);
        }
        setSideBar(items);
    }

    public void setSideBar(char[] items) {
        charArr = items;
        setVisibility(View.VISIBLE);
        invalidate();
    }

    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    public void setTextView(TextView textView) {
        mDialogText = textView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if(charArr==null || charArr.length==0){
            return true;
        }
        int needHeight = charHeight * charArr.length;
        // The block of rows is centred vertically; for example height 600 with 10 rows of 40px
        // gives needHeight 400 and paddingTop 100, so a touch at y 230 becomes 130 and row 3.
        int paddingTop = (getHeight() - needHeight) / 2;
        float y = event.getY() - paddingTop;//根据锁的y值 和drawText 的y 的差 得到触摸的是 哪个字母
        int selectIndex = (int) (y / charHeight);
        // Touches above or below the block clamp to the first or last character, so sliding past
        // either end keeps the edge character selected.
        if (selectIndex >= charArr.length) {
            selectIndex = charArr.length - 1;
        } else if (selectIndex < 0) {
            selectIndex = 0;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mDialogText != null) {
                mDialogText.setVisibility(View.VISIBLE);
                mDialogText.setText("" + charArr[selectIndex]);
            }
            if (sectionIndexer == null) {
                return true;
            }
            try {
                // The char is passed to getPositionForSection as its int code; a result of -1
                // means no position for that section, and any exception from the indexer is logged
                // without ending touch handling.
                int side_position = sectionIndexer
                        .getPositionForSection(charArr[selectIndex]);
                if (side_position == -1) {
                    return true;
                }
                sectionIndexer.getSectionForPosition(side_position);
            } catch (Exception e) {
                LogUtil.w(e);
            }

        } else {
            // Any other action, such as UP or CANCEL, hides the preview text.
            if (mDialogText != null) {
                mDialogText.setVisibility(View.INVISIBLE);
            }
        }
        // Returning true, including for ACTION_DOWN, keeps the later MOVE and UP events of the
        // gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(charArr==null || charArr.length==0){
            return;
        }

        int needHeight = charHeight * charArr.length;
        // The extra half row puts each baseline in the middle of its row slot; with paddingTop 100
        // and rows of 40 the first baseline is at 120 and the next at 160.
        int paddingTop = (getHeight() - needHeight) / 2 + charHeight / 2;
        for (int i = 0; i < charArr.length; i++) {
            float x = (float) (getWidth() / 2);
            float y = (float) (charHeight * i) + paddingTop;
            canvas.drawText(String.valueOf(charArr[i]), x, y, paint);
        }
        super.onDraw(canvas);
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, for example 10dp at density
        // 1.33 gives 13.8 and then 13.
        return (int) (dpValue * scale + 0.5f);
    }
}
