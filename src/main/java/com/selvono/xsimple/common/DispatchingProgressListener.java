/*
 * Routes per-URL download progress to the UIProgressListener registered for that address and posts
 * each call to the main thread. Registrations and last reported steps live in static maps guarded
 * by the class lock and shared by all instances. A registration is dropped once bytes read reach
 * the content length, or when forget is called.
 */
package com.selvono.xsimple.common;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Hands the byte counts of each response to the UIProgressListener expecting its address, on the
 * main thread and only in steps of the listener's granularity.
 */
public class DispatchingProgressListener implements ResponseProgressListener {

    /**
     * Keys are URL strings and must equal the request's HttpUrl.toString for updates to find their
     * listener.
     */
    private static final Map<String, UIProgressListener> LISTENERS = new HashMap<>();
    private static final Map<String, Long> PROGRESSES = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized void forget(String url) {
        LISTENERS.remove(url);
        PROGRESSES.remove(url);
    }

    public static synchronized void expect(String url, UIProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    @Override
    public void update(HttpUrl url, final long bytesRead, final long contentLength) {
        String key = url.toString();
        final UIProgressListener listener;
        synchronized (DispatchingProgressListener.class) {
            listener = LISTENERS.get(key);
            if (listener == null) {
                return;
            }
            // A finished download drops the registration and is always dispatched; the nested
            // forget call reenters the same class lock.
            if (contentLength <= bytesRead) {
                forget(key);
            } else if (!needsDispatch(key, bytesRead, contentLength, listener.getGranualityPercentage())) {
                return;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(bytesRead, contentLength);
            }
        });
    }

    /**
     * The step is the fraction read divided by the granularity, truncated; for example 500 of 1000
     * bytes at 0.25 gives step 2. An update goes out only when the step differs from the last one
     * stored. Zero granularity, zero bytes and completion always dispatch.
     */
    private static boolean needsDispatch(String key, long current, long total, float granularity) {
        if (granularity == 0 || current == 0 || total == current) {
            return true;
        }
        long step = (long) (current * 1.0f / total / granularity);
        Long last = PROGRESSES.get(key);
        if (last == null || step != last) {
            PROGRESSES.put(key, step);
            return true;
        }
        return false;
    }
}
