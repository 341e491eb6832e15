package com.selvono.im.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Follows a touched link like LinkMovementMethod; a touch off any link is left to the text view,
 * so its own click and long-click listeners still work.
 */
public class LinkMovementClickMethod extends LinkMovementMethod {
	private static LinkMovementClickMethod instance;

	public static LinkMovementClickMethod getInstance() {
		if (instance == null) {
			instance = new LinkMovementClickMethod();
		}
		return instance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
		int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
		Layout layout = widget.getLayout();
		int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
		if (buffer.getSpans(off, off, ClickableSpan.class).length == 0) {
			return false;
		}
		return super.onTouchEvent(widget, buffer, event);
	}
}
