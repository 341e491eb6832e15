/*
 * Toggles a MediaRecorder on each button tap: a null mRecorder means idle, so a tap starts
 * recording into a new timestamped MP4. Another tap, the duration limit or pausing the activity
 * stops it. stop releases the recorder and, when asked and the file exists, returns its path to
 * the caller and finishes. Pausing never returns a result.
 */
package com.lanlatec.im.activity;

import android.content.Intent;
import android.media.MediaRecorder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.lanlatec.im.R;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.utils.FilePathUtils;

import java.io.File;

/**
 * 拍摄: records a short video with the platform's MediaRecorder (camera and microphone, shown on
 * the preview surface). The first tap starts, the second stops and hands the file back to the
 * chat (request CODE_CHOOSE_CAMERA): "parcelable_select_camera" = its path, "IM_message_type" = "IM_video".
 */
public class IMRecorderVideoActivity extends IMBaseActivity implements View.OnClickListener {
    /** A short video: the recorder stops by itself after this many ms. */
    private static final int MAX_DURATION = 10000;

    private SurfaceView mPreview;
    private Button mBtRecord;
    private MediaRecorder mRecorder;
    private File mVideoFile;

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_recorder_video);
    }

    @Override
    protected void init() {
        mPreview = findViewById(R.id.sv_recorder_preview);
        mBtRecord = findViewById(R.id.bt_recorder_video);
        mBtRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mRecorder == null) {
            start();
        } else {
            stop(true);
        }
    }

    private void start() {
        File dir = new File(FilePathUtils.getIntance(this).getDefaultVideoFilePath());
        dir.mkdirs();
        // Named by the current time in milliseconds, so each recording gets its own file.
        mVideoFile = new File(dir, System.currentTimeMillis() + ".mp4");
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: sources, then output format, then encoders and
            // output settings, then prepare and start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setMaxDuration(MAX_DURATION);
            mRecorder.setOutputFile(mVideoFile.getAbsolutePath());
            mRecorder.setPreviewDisplay(mPreview.getHolder().getSurface());
            mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        // Reaching MAX_DURATION hands the clip back as if the user had tapped
                        // stop.
                        stop(true);
                    }
                }
            });
            mRecorder.prepare();
            mRecorder.start();
            mBtRecord.setText(R.string.im_recorder_stop);
        } catch (Exception e) {
            // mRecorder is already set, so stop releases it. Calling stop on a recorder that never
            // started throws IllegalStateException, a RuntimeException, which stop catches, so no
            // result is returned.
            stop(false);
            showToast(R.string.im_recorder_failed);
        }
    }

    private void stop(boolean handBack) {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame was written: no video
            handBack = false;
        }
        mRecorder.release();
        // Nulling the field sends the next onClick back to the start branch.
        mRecorder = null;
        mBtRecord.setText(R.string.im_recorder_start);
        // Checks that the output file was actually created before handing its path back.
        if (handBack && mVideoFile.exists()) {
            Intent data = new Intent();
            data.putExtra("parcelable_select_camera", mVideoFile.getAbsolutePath());
            data.putExtra("IM_message_type", "IM_video");
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen ends any recording without returning a result; a later tap starts a
        // fresh file.
        stop(false);
        super.onPause();
    }
}
