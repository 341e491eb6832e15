/*
 * startRecord sets up a 3GP microphone recording to the given path and notes in mSuccess whether
 * start() went through. stopRecord stops the recording only if it started, always releases the
 * recorder and deletes the trial file, so the caller reads getSuccess to learn whether the
 * microphone works.
 */
package com.lanlatec.im.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * A short trial recording that shows whether the microphone can be used (IMChatViewHolder's
 * audio permission check): getSuccess is true only when recording started.
 */
public class AudioRecordManager {
    private MediaRecorder mMediaRecorder;
    private String mPath;
    private boolean mSuccess;

    public void startRecord(String path) throws IOException, InterruptedException {
        mPath = path;
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mMediaRecorder.setOutputFile(path);
        // An IOException from prepare goes to the caller before mSuccess is set for this attempt.
        mMediaRecorder.prepare();
        try {
            // start() throws a RuntimeException when the microphone cannot be opened, and that is
            // recorded as a failure rather than passed on.
            mMediaRecorder.start();
            mSuccess = true;
        } catch (RuntimeException e) {
            mSuccess = false;
        }
    }

    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        // stop() is called only after a successful start. A failing stop also sets mSuccess to
        // false, so getSuccess after stopRecord reflects both steps.
        if (mSuccess) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                mSuccess = false;
            }
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
        // The trial file is deleted whether or not recording worked.
        new File(mPath).delete();
    }

    public boolean getSuccess() {
        return mSuccess;
    }
}
