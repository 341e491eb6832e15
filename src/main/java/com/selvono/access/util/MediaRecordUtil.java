/*
 * Wraps a single MediaRecorder behind one lazily created instance. start records to a path and
 * stops any running recording first. autoStart also stores a callback and, unless the limit is
 * Integer.MAX_VALUE, posts mLimitStop to stop after that many milliseconds. stop reports to the
 * stored callback and clears it, and a null mRecorder means nothing is recording.
 */
package com.selvono.access.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import cor.com.module.util.LogUtil;

/**
 * One AMR recorder for the app. start/stop record at will; autoStart also stops by itself after
 * its time limit (or at the next stop) and hands the file and its length to the callback.
 */
public class MediaRecordUtil {

    private static MediaRecordUtil instance;

    /**
     * Bound to the main looper, so the timed stop runs on the main thread whichever thread called
     * autoStart.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private String mPath;
    private long mStartTime;
    private RecordCallBack mCallBack;
    private final Runnable mLimitStop = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };

    public interface RecordCallBack {
        /** duration in milliseconds */
        void success(String path, long duration);

        void error(String msg);
    }

    private MediaRecordUtil() {
    }

    /**
     * The context is not read here; every caller shares the same instance.
     */
    public static synchronized MediaRecordUtil getIntance(Context context) {
        if (instance == null) {
            instance = new MediaRecordUtil();
        }
        return instance;
    }

    public boolean start(String path) {
        // A recording still running is ended first, so its pending callback is told before
        // mRecorder and mPath are replaced.
        stop();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(path);
            mRecorder.prepare();
            mRecorder.start();
            // Path and start time are set only after start succeeds, so stop measures from the
            // real start.
            mPath = path;
            mStartTime = System.currentTimeMillis();
            return true;
        } catch (Exception e) {
            LogUtil.e("record start", e);
            // A failed setup frees the half-built recorder and leaves mRecorder null, as if
            // nothing had started.
            release();
            return false;
        }
    }

    /** Records into path until limit milliseconds have passed (Integer.MAX_VALUE: until stop). */
    public void autoStart(String path, int limit, RecordCallBack callBack) {
        if (!start(path)) {
            // On failure no callback is stored and no limit is posted; the error goes straight to
            // the given callback.
            callBack.error("record failed");
            return;
        }
        mCallBack = callBack;
        if (limit != Integer.MAX_VALUE) {
            // With a limit of 60000, the recording stops by itself 60 seconds later unless stop
            // runs first and removes the post.
            mHandler.postDelayed(mLimitStop, limit);
        }
    }

    public void stop() {
        // Removed first so that a timed stop cannot fire after a manual stop or a new start.
        mHandler.removeCallbacks(mLimitStop);
        if (mRecorder == null) {
            return;
        }
        // Wall-clock time since start: started at 1000 and stopped at 4500 gives 3500 ms.
        long duration = System.currentTimeMillis() - mStartTime;
        boolean ok = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was recorded, for
            // instance right after start; that is reported as an error.
            mRecorder.stop();
        } catch (RuntimeException e) {
            LogUtil.e("record stop", e);
            ok = false;
        }
        release();
        RecordCallBack callBack = mCallBack;
        // Cleared before the call, so the callback fires once, even if it starts a new recording.
        mCallBack = null;
        if (callBack != null) {
            if (ok) {
                callBack.success(mPath, duration);
            } else {
                callBack.error("record failed");
            }
        }
    }

    /** The loudest level since the last call (0 when not recording). */
    public int getAmplitude() {
        return mRecorder == null ? 0 : mRecorder.getMaxAmplitude();
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
