/*
 * Callback that receives a bitmap together with drawn strokes, each stroke an ordered list of
 * points.
 */
package xsimple.modulepictureedit.manager;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.List;

public interface OnDrawLineListener {
    /**
     * 绘制线条
     *
     * @param bitmap
     * @param list
     */
    void onDrawLineListener(Bitmap bitmap, List<List<PointF>> list);
}
