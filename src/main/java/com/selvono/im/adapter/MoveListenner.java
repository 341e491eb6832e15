package com.selvono.im.adapter;

import com.selvono.im.entity.Notice;

/** The chat list's row gestures: a tap, the swiped-open delete button, and its showing or hiding. */
public interface MoveListenner {
	void showDeleteView(boolean isShow);

	void onclickItem(Notice notice);

	void deleteItem(Notice notice);
}
