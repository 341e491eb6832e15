/*
 * Drives one MediaRecorder at a time for voice messages through a single shared instance.
 * startRecord cancels any recording still running, opens a new AMR-NB file named by the current
 * time in the cache directory, and starts a main-thread loop that reports level and elapsed time
 * every UPDATE_INTERVAL ms. stopRecord reports the file and cancelRecord deletes it; both end in
 * releaseRecorder, which stops the loop and frees the recorder, so a null mMediaRecorder means
 * idle.
 */
package com.lanlatec.im.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice message at a time (AMR, in the app's cache dir) and tells its listener the
 * level and elapsed time every 100 ms, and the file and length when it stops.
 */
public class AudioRecoderUtils {
    private static final int UPDATE_INTERVAL = 100;
    private static AudioRecoderUtils sInstance;

    private final Context mContext;
    /**
     * Tied to the main looper, so the listener's onUpdate calls arrive on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mMediaRecorder;
    private OnAudioStatusUpdateListener mListener;
    private String mFilePath;
    private long mStartTime;

    /**
     * Reposts itself until the recorder is released, and returns early if a post is still queued
     * after release.
     */
    private final Runnable mUpdateStatus = new Runnable() {
        @Override
        public void run() {
            if (mMediaRecorder == null) {
                return;
            }
            int ratio = mMediaRecorder.getMaxAmplitude();
            // A peak amplitude of 1000 gives 20 * log10(1000) = 60; 0 or 1 gives 0, so log10 is
            // never taken of 0.
            double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
            if (mListener != null) {
                mListener.onUpdate(db, System.currentTimeMillis() - mStartTime);
            }
            mHandler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    private AudioRecoderUtils(Context context) {
        // The application context keeps the long-lived instance from holding an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used to build the instance; later contexts are ignored.
     */
    public static synchronized AudioRecoderUtils getIntance(Context context) {
        if (sInstance == null) {
            sInstance = new AudioRecoderUtils(context);
        }
        return sInstance;
    }

    public MediaRecorder getmMediaRecorder() {
        return mMediaRecorder;
    }

    public void startRecord(OnAudioStatusUpdateListener listener) {
        // A recording still running is dropped without onStop, and its file is deleted.
        cancelRecord();
        mListener = listener;
        mFilePath = new File(mContext.getCacheDir(), System.currentTimeMillis() + ".amr").getAbsolutePath();
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // The start time is taken after start(), so prepare time is not counted in the elapsed
            // time.
            mStartTime = System.currentTimeMillis();
            mHandler.post(mUpdateStatus);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // On failure the recorder is freed and the listener hears nothing. With mMediaRecorder
            // null, stopRecord and cancelRecord then return at once.
            releaseRecorder();
        }
    }

    /** Stops and hands the file and its length in milliseconds to the listener. */
    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        // The length is measured before stop(), so the time spent stopping is excluded.
        long time = System.currentTimeMillis() - mStartTime;
        try {
            // MediaRecorder.stop() throws a RuntimeException when no valid data was recorded, for
            // example right after start. Here it is only logged, and onStop still gets the path.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        releaseRecorder();
        if (mListener != null) {
            mListener.onStop(mFilePath, time);
        }
    }

    /** Stops without telling the listener and deletes the file. */
    public void cancelRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        releaseRecorder();
        // Deleted only after release, once the recorder no longer writes to it.
        new File(mFilePath).delete();
    }

    private void releaseRecorder() {
        // The update loop is removed first, so no queued onUpdate runs after the recorder is gone.
        mHandler.removeCallbacks(mUpdateStatus);
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String filePath, long time);
    }
}
