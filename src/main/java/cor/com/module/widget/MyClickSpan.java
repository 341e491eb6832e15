/*
 * A clickable text span drawn in a fixed blue with an underline that forwards each click to the
 * listener given at construction.
 */
package cor.com.module.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * @describe: 点击控件
 */
public class MyClickSpan extends ClickableSpan {
    private ClickSpanClickListener listener;

    public MyClickSpan(ClickSpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#0028a0"));
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(View widget) {
        // The listener is not checked for null, so a span built with null throws on click.
        listener.click(widget);
    }
}
