/*
 * Receives a request's outcome: the reply content on success, nothing on failure.
 */
package com.selvono.coragent.core;

public interface Callback {
	void onSuccess(String content);

	void onFail();
}
