/*
 * Clickable span that draws its text blue with no underline and a transparent background. Its
 * onClick does nothing.
 */
package xsimple.moduleExpression.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickSpan extends ClickableSpan {

    public ClickSpan(){

    }

    @Override
    public void onClick(@NonNull View widget) {
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base implementation applies the link color and an underline, so the overrides below
        // must come after it.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);//设置文本颜色
        // 去除下划线
        ds.setUnderlineText(false);
        ds.bgColor = Color.TRANSPARENT;
    }
}
