/*
 * A Handler that, once started, calls onTimerInterval each interval with the first tick's time and
 * the current time, until cancel is called.
 */
package com.selvono.coragent.core;

import android.os.Handler;
import android.os.Message;

public abstract class DurationTimer extends Handler {
	private static final int MSG = 1;
	private boolean mCancelled;
	private long mTimerInterval;
	private long mStartTimer;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (mCancelled) {
			return;
		}

		// Rescheduled before the callback runs; mStartTimer is never reset, so a restart after
		// cancel still measures from the first start.
		sendMessageDelayed(obtainMessage(MSG), mTimerInterval);

		if (mStartTimer == 0) {
			mStartTimer = System.currentTimeMillis();
			onTimerInterval(mStartTimer, mStartTimer);
		} else {
			onTimerInterval(mStartTimer, System.currentTimeMillis());
		}
	}

	public void cancel() {
		mCancelled = true;
		removeCallbacksAndMessages(null);
	}

	public void start(long ms) {
		mCancelled = false;
		mTimerInterval = ms;
		sendEmptyMessage(MSG);
	}

	abstract void onTimerInterval(final long start, final long cur);

}
