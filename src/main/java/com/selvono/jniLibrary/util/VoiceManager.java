package com.selvono.jniLibrary.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Voice recording into a file on the platform's recorder (AAC in .m4a): start, pause/resume,
 * stop, telling its listener the running time, the loudness, pauses and the finished file. A
 * recording pauses itself at LIMIT_MINUTES and reports that number as the pause.
 */
public class VoiceManager {

    public static final int LIMIT_MINUTES = 15;

    public interface VoiceRecordCallBack {
        /** time: recorded milliseconds; strTime as mm:ss */
        void recDoing(long time, String strTime);

        /** startTime yyyy-MM-dd HH:mm:ss, strLength in seconds */
        void recFinish(String startTime, String strLength, String path);

        /** loudness 0..10 */
        void recVoiceGrade(int grade);

        /** init: the recorder started */
        void recStart(boolean init);

        /** str: the recorded mm:ss, or LIMIT_MINUTES when the limit paused it */
        void recPause(String str);
    }

    private static VoiceManager instance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mAccountName = "";
    private VoiceRecordCallBack mListener;
    private MediaRecorder mRecorder;
    private RandomAccessFile mFile;
    private String mPath;
    private Date mStartDate;
    /** milliseconds recorded before the running stretch, and when that stretch began (0: paused) */
    private long mRecorded;
    private long mResumedAt;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null || mResumedAt == 0) {
                return;
            }
            long time = recordedTime();
            if (time >= LIMIT_MINUTES * 60000L) {
                pause();
                if (mListener != null) mListener.recPause(String.valueOf(LIMIT_MINUTES));
                return;
            }
            if (mListener != null) {
                mListener.recDoing(time, format(time));
                mListener.recVoiceGrade(Math.min(10, mRecorder.getMaxAmplitude() * 10 / 32768));
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    private VoiceManager() {
    }

    public static synchronized VoiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceManager();
        }
        return instance;
    }

    /** The account name starts the names of the recordings. */
    public void setAccountName(String accountName) {
        mAccountName = accountName == null ? "" : accountName;
    }

    public void setVoiceRecordListener(VoiceRecordCallBack listener) {
        mListener = listener;
    }

    /** Starts a new recording into a file of the directory dir. */
    public void startVoiceRecord(String dir) {
        stopVoiceRecord();
        mStartDate = new Date();
        new File(dir).mkdirs();
        mPath = new File(dir, mAccountName + "_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(mStartDate) + ".m4a").getAbsolutePath();
        boolean started;
        try {
            mFile = new RandomAccessFile(mPath, "rw");
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getFD());
            mRecorder.prepare();
            mRecorder.start();
            mRecorded = 0;
            mResumedAt = System.currentTimeMillis();
            mHandler.postDelayed(mTick, 1000);
            started = true;
        } catch (IOException | RuntimeException e) {
            release();
            started = false;
        }
        if (mListener != null) mListener.recStart(started);
    }

    /** Pauses a running recording, or goes on with a paused one. */
    public void pauseOrStartVoiceRecord() {
        if (mRecorder == null) {
            return;
        }
        if (mResumedAt != 0) {
            pause();
            if (mListener != null) mListener.recPause(format(mRecorded));
        } else {
            mRecorder.resume();
            mResumedAt = System.currentTimeMillis();
            mHandler.postDelayed(mTick, 1000);
        }
    }

    /** Ends the recording and hands over its file. */
    public void stopVoiceRecord() {
        if (mRecorder == null) {
            return;
        }
        long time = recordedTime();
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        release();
        if (ok && mListener != null) {
            mListener.recFinish(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(mStartDate),
                    String.valueOf(time / 1000), mPath);
        }
    }

    private void pause() {
        mRecorder.pause();
        mRecorded = recordedTime();
        mResumedAt = 0;
        mHandler.removeCallbacks(mTick);
    }

    private long recordedTime() {
        return mRecorded + (mResumedAt == 0 ? 0 : System.currentTimeMillis() - mResumedAt);
    }

    private void release() {
        mHandler.removeCallbacks(mTick);
        mResumedAt = 0;
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mFile != null) {
            try {
                mFile.close();
            } catch (IOException ignored) {
            }
            mFile = null;
        }
    }

    private static String format(long time) {
        long seconds = time / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
