/*
 * Underline span that nonetheless draws its text blue with no underline and a transparent
 * background. It writes nothing to a Parcel and reports a fixed span type id.
 */
package xsimple.moduleExpression.widget;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

public class IntentSpan extends UnderlineSpan {

    public IntentSpan() {

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The superclass turns the underline on, so setUnderlineText(false) has to follow this
        // call to take effect.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);//设置文本颜色
        // 去除下划线
        ds.setUnderlineText(false);
        ds.bgColor = Color.TRANSPARENT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int getSpanTypeId() {
        return 100;
    }
}
