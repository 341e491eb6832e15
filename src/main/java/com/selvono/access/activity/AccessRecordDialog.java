/*
 * A non-cancelable dialog that records audio to an .amr file through MediaRecordUtil, plays it
 * back, and reports the path and length in seconds as JSON to AccessInstance's AccessCallBack.
 * Clicks drive a state machine: PREPARE to RECORDING to READY, and READY alternating with PLAYING.
 * The audioPath constructor opens in play-only mode already at READY. A Timer counts up while
 * recording and a thread counts down while playing; both post to mHandler, which updates the views
 * and handles the end of playback.
 */
package com.selvono.access.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.access.AccessInstance;
import com.selvono.access.util.MediaRecordUtil;
import com.solsavan.R;

import cor.com.module.util.FilePathUtils;
import cor.com.module.util.LogUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录音的底部弹出框
 */
public class AccessRecordDialog extends Dialog implements android.view.View.OnClickListener {
    /**
     * The numeric order matters: the save click ignores any state below READY.
     */
    public static final int PREPARE = 0;
    public static final int RECORDING = 1;
    public static final int READY = 2;
    public static final int PLAYING = 3;
    /**
     * These are message codes for mHandler and are separate from the state values above, even
     * though TIME equals RECORDING.
     */
    private static final int TIME = 1;
    private static final int PLAYOK = 5;
    public Context mContext;
    protected String TAG = getClass().getName().toString();

    private TextView tvTime;
    private LinearLayout loTime;
    private TextView tvNote;
    private ImageView ivRecord;
    private Button btnSave;
    private boolean playOnly = false;
    private MediaPlayer mMediaPlayer;

    /**
     * These hold elapsed recording time while recording, then the clip length used for display and
     * the saved duration. The Timer thread changes them.
     */
    private int mMinute;// 分
    private int mSecond;// 秒
    private Timer mTimer;
    /**
     * Each countdown thread captures its own id. Starting another countdown bumps this value, so
     * older threads see a mismatch and stop.
     */
    private volatile int mCountDownId;

    private int state = PREPARE;
    private MediaRecordUtil mExtAudioRecorder;
    private String mFileSavePath;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the dialog, so view
     * updates from the worker threads run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case TIME:
                    tvTime.setText(String.valueOf(msg.obj));
                    break;
                case PLAYOK:
                    // Sent when playback completes or fails to start: returns to READY and
                    // restores the full clip length on screen.
                    state = READY;
                    stopMediaPlay();
                    tvNote.setText(mContext.getString(R.string.business_play));
                    ivRecord.setImageResource(R.drawable.record_play_seletor);
                    tvTime.setText(String.format("%02d'%02d''", mMinute, mSecond));
                    break;

                default:
                    break;
            }
        }
    };

    public AccessRecordDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
    }

    //播放
    public AccessRecordDialog(Context context, int theme, String audioPath) {
        super(context, theme);
        // The path and playOnly must be set before init, because initView reads both.
        mFileSavePath=audioPath;
        mContext = context;
        playOnly = true;
        state = READY;
        init();
    }

    private void init() {
        setContentView(R.layout.as_dialog_voice);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        initView();
        mExtAudioRecorder = MediaRecordUtil.getIntance(getContext());
    }

    private void initView() {
        loTime = (LinearLayout) findViewById(R.id.layout_time);
        tvTime = (TextView) findViewById(R.id.tv_record);
        ivRecord = (ImageView) findViewById(R.id.image_record);
        ivRecord.setOnClickListener(this);
        ivRecord.setImageResource(R.drawable.record_start_seletor);
        tvNote = (TextView) findViewById(R.id.tv_note);
        btnSave = (Button) findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        findViewById(R.id.layout_btn_close).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        View iv_del = loTime.findViewById(R.id.iv_del);
        iv_del.setVisibility(View.GONE);
        // Play-only mode hides the bottom area and opens a temporary MediaPlayer only to read the
        // clip length, releasing it at once.
        if (playOnly) {
            tvNote.setText(mContext.getString(R.string.business_play));
            ivRecord.setImageResource(R.drawable.record_play_seletor);
            findViewById(R.id.layout_bottom).setVisibility(View.GONE);
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(mFileSavePath);
                mediaPlayer.prepare();
                // getDuration is in milliseconds: 83500 ms gives 83 s, so minute 1 and second 23,
                // shown as 01'23''.
                mSecond = mediaPlayer.getDuration() / 1000 % 60;
                mMinute = (mediaPlayer.getDuration() / 1000) / 60;
                loTime.setVisibility(View.VISIBLE);
                tvTime.setText(String.format("%02d'%02d''", mMinute, mSecond));
                mediaPlayer.release();
            } catch (Exception e) {
                LogUtil.e("", e);
                mediaPlayer.release();
                ivRecord.setVisibility(View.GONE);
                loTime.setVisibility(View.GONE);
                tvNote.setText(mContext.getString(R.string.business_record_no_file));
            }
        } else {
            loTime.setVisibility(View.INVISIBLE);
            loTime.setOnClickListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back and outside taps are disabled, so the dialog closes only through the buttons, which
        // report to the callback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Cancel or close reports error "false" to the caller before the dialog is dismissed.
        if (v.getId() == R.id.btn_cancel || v.getId() == R.id.layout_btn_close) {
            AccessInstance.AccessCallBack accessCallBack = AccessInstance.getInstance(mContext).getAccessCallBack();
            if (accessCallBack != null) {
                accessCallBack.error("false");
            }
            // Cancel discards a new take; a file given to play belongs to the caller and is kept.
            if (!playOnly && !TextUtils.isEmpty(mFileSavePath)) {
                File file = new File(mFileSavePath);
                if (file.exists()) {
                    file.delete();
                }
            }

            dismiss();
        } else if (v.getId() == R.id.btn_save) {
            // Before READY there is no finished file, so save does nothing. Any active recording
            // or playback is stopped first.
            if (state < READY)
                return;
            if (state == RECORDING) {
                stopRecord();
            }
            if (state == PLAYING) {
                stopMediaPlay();
            }
            AccessInstance.AccessCallBack accessCallBack = AccessInstance.getInstance(mContext).getAccessCallBack();
            if (accessCallBack != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("path", mFileSavePath);
                    // Duration is sent as whole seconds, so 1'05'' is sent as "65".
                    object.put("duration", (mMinute * 60 + mSecond) + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    accessCallBack.error("");
                }
                accessCallBack.success(object.toString());
            }
            dismiss();
        } else if (v.getId() == R.id.layout_time) {
            // Tapping the time area discards the take and returns to PREPARE, resetting only the
            // state and views. The next startRecord chooses a fresh file path.
            if (playOnly) {
                return;
            }
            if (state == RECORDING) {
                return;
            }
            if (state == PLAYING) {
                stopMediaPlay();
            }
            state = PREPARE;
            tvNote.setText(mContext.getString(R.string.business_record_start));
            ivRecord.setImageResource(R.drawable.record_start_seletor);
            loTime.setVisibility(View.INVISIBLE);
            btnSave.setTextColor(Color.parseColor("#aaaaaa"));
            View iv_del = loTime.findViewById(R.id.iv_del);
            iv_del.setVisibility(View.GONE);

        } else if (v.getId() == R.id.image_record) {
            switch (state) {
                case PREPARE:
                    // PREPARE to RECORDING: any player is released, then recording starts before
                    // the count-up timer.
                    state = RECORDING;
                    stopMediaPlay();
                    startRecord();
                    startTimer();
                    tvNote.setText(mContext.getString(R.string.business_record_stop));
                    ivRecord.setImageResource(R.drawable.record_stop_seletor);
                    loTime.setVisibility(View.VISIBLE);

                    break;
                case RECORDING:
                    // RECORDING to READY: the timer stops before the recorder, so mMinute and
                    // mSecond keep the recorded length.
                    state = READY;
                    stopTimer();
                    stopRecord();
                    tvNote.setText(mContext.getString(R.string.business_play));
                    ivRecord.setImageResource(R.drawable.record_play_seletor);
                    btnSave.setTextColor(Color.parseColor("#3c8dda"));
                    View iv_del1 = loTime.findViewById(R.id.iv_del);
                    iv_del1.setVisibility(View.VISIBLE);

                    break;
                case READY:
                    // READY to PLAYING: the countdown starts from the stored length while the
                    // audio plays.
                    state = PLAYING;
                    mediaPlay();
                    startCountDown();
                    tvNote.setText(mContext.getString(R.string.business_stop));
                    ivRecord.setImageResource(R.drawable.record_stop_seletor);

                    break;
                case PLAYING:
                    state = READY;
                    stopMediaPlay();
                    tvNote.setText(mContext.getString(R.string.business_play));
                    ivRecord.setImageResource(R.drawable.record_play_seletor);
                    tvTime.setText(String.format("%02d'%02d''", mMinute, mSecond));
                    break;

                default:
                    break;
            }
        }
    }

    /********************************
     * 录音
     *************************************/
    private void startRecord() {
        // The file name is the current time in milliseconds, giving …/record/<millis>.amr, so each
        // take gets a new file.
        mFileSavePath = FilePathUtils.getSDIntance().mkdirsSubFile("/record") + "/" + System.currentTimeMillis() + ".amr";
        mExtAudioRecorder.start(mFileSavePath);
    }

    private void stopRecord() {
        mExtAudioRecorder.stop();
    }

    /****************************************
     * 播放
     *****************************************/
    private void mediaPlay() {
        try {
            // A new player is built for each playback. Both normal completion and a setup failure
            // post PLAYOK, so the UI always returns to READY.
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(mFileSavePath);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mHandler.sendEmptyMessage(PLAYOK);
                }
            });
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            LogUtil.e("mediaPlay", e);
            mHandler.sendEmptyMessage(PLAYOK);
        }

    }

    private void stopMediaPlay() {
        if (mMediaPlayer != null) {
            try {
                // Clearing the field after release makes repeated calls no-ops.
                mMediaPlayer.release();
                mMediaPlayer = null;
            } catch (Exception e) {
                LogUtil.e("stopMediaPlay", e);
            }
        }
    }

    /**********************************
     * 计时
     ******************************************/
    private void startTimer() {
        // The task first runs after one second and then every second on the Timer's thread. At 60
        // seconds it rolls over, so 00'59'' becomes 01'00''.
        mMinute = 0;
        mSecond = 0;
        mTimer = new Timer();
        tvTime.setText(String.format("00'%02d''", 0));
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                mSecond++;
                if (mSecond == 60) {
                    mSecond = 0;
                    mMinute++;
                }
                Message msg = mHandler.obtainMessage();
                msg.what = TIME;
                msg.obj = String.format("%02d'%02d''", mMinute, mSecond);
                mHandler.sendMessage(msg);
            }
        }, 1000, 1000);

    }

    private void stopTimer() {
        // This assumes startTimer ran before; callers reach it only while state is RECORDING.
        mTimer.cancel();
        mTimer = null;
    }

    private void startCountDown() {
        tvTime.setText(String.format("%02d'%02d''", mMinute, mSecond));
        // The id is taken before the thread starts, so a later countdown makes this one stale.
        final int id = ++mCountDownId;
        new Thread() {
            public void run() {
                // Local copies keep the countdown from changing mMinute and mSecond, which PLAYOK
                // and save still need.
                int min = mMinute;
                int sec = mSecond;
                while (sec > -1 && state == PLAYING) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        LogUtil.e("startCountDown", e);
                    }
                    // The thread exits after waking if playback was stopped or a newer countdown
                    // took over, so two countdowns never both update the label.
                    if (id != mCountDownId || state != PLAYING) {
                        break;
                    }
                    sec--;
                    // Worked example from 00'02'': the ticks show 00'01'' and then 00'00''. On the
                    // next tick sec reaches -1 with min 0 and the loop exits. At 01'00'' a minute
                    // is borrowed, giving 00'59''.
                    if (sec == -1 && min > 0) {
                        min--;
                        sec = 59;
                    }
                    if (sec < 0) {
                        break;
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.what = TIME;
                    msg.obj = String.format("%02d'%02d''", min, sec);
                    mHandler.sendMessage(msg);
                }
            }
        }.start();
    }

    @Override
    public void dismiss() {
        try {
            if (state == RECORDING) {
                stopTimer();
                stopRecord();
            }
            if (state == PLAYING) {
                stopMediaPlay();
            }
        } catch (Exception e) {
            LogUtil.e("dismiss", e);
        }
        super.dismiss();
    }
}
