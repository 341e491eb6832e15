/*
 * Wraps the base library's switch so that callers give a one-method listener, which gets only the
 * new checked state.
 */
package com.selvono.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/** The base library's switch, telling its listener only the new state. */
public class SwitchButton extends cor.com.module.widget.SwitchButton {

	public interface OnCheckedChangeListener {
		void checkedChange(boolean isChecked);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A new listener replaces any earlier one, because it goes through the platform's single
	 * checked-change slot.
	 */
	public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
		setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				listener.checkedChange(isChecked);
			}
		});
	}
}
