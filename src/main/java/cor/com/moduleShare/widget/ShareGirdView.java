/*
 * A GridView that measures its full content height instead of scrolling, by replacing the height
 * spec before delegating to GridView.
 */
package cor.com.moduleShare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ShareGirdView extends GridView {
    public ShareGirdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShareGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareGirdView(Context context) {
        super(context);
    }

    /**
     * MeasureSpec packs the mode into the top two bits, so the size is shifted right by two to get
     * the largest value that still fits, letting every row be measured.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重写后height＝AT_MOST，高度支持wrap_content
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
