package com.selvono.im.manager;

/** Told which member row's remove ("-") mark was tapped. */
public interface RemoveMemberLisner {
	void removeId(int id);
}
