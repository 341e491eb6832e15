/*
 * Records a voice clip to a file, plays it back and, on save, hands the file path to the
 * AccessInstance callback; cancel or close reports an error instead. Taps on the record image move
 * a state field through PREPARE, RECORDING, READY and PLAYING, and each step starts or stops the
 * recorder, a count-up Timer, the MediaPlayer or a count-down thread. The state field and the
 * minute and second counts are shared between the UI thread and those background threads.
 * Background threads send messages to mHandler rather than touching views. The constructor that
 * takes a path opens in play-only mode for an existing file.
 */
package com.galdanex.access.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.AccessInstance;
import com.galdanex.access.util.LogUtil;
import com.selvono.access.util.MediaRecordUtil;

import cor.com.module.util.FilePathUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AccessRecordDialog extends Dialog implements View.OnClickListener {

	protected String TAG=getClass().getName().toString();

	/**
	 * Message codes for mHandler: TIME carries the formatted time text in obj, and PLAYOK marks
	 * the end of playback.
	 */
	private static final int TIME = 1;//计时
	private static final int PLAYOK = 5;//播放结束

	/**
	 * The state values are ordered, so onClick can reject save with state < READY while nothing
	 * has been recorded yet.
	 */
	public static final int PREPARE = 0;//准备
	public static final int RECORDING = 1;//录制中
	public static final int READY = 2;//录制完成
	public static final int PLAYING = 3;//播放中

	/**
	 * Set only by the path constructor; it turns off re-recording and hides the bottom bar.
	 */
	private boolean playOnly = false;
	private int state = PREPARE;//状态


	private LinearLayout loTime;
	private TextView tvTime;
	private ImageView ivRecord;
	private TextView tvNote;
	private Button btnSave;


	/**
	 * Hold the recorded length, or the file length in play-only mode; the count-down starts from
	 * them and the display resets to them when playback ends.
	 */
	private int mSecond;//计时秒
	private int mMinute;//计时分钟
	private Timer mTimer;
	/**
	 * Raised by each startCountDown; an older count-down thread sees a mismatch and stops, so only
	 * the newest thread writes the time.
	 */
	private volatile int mCountDownId;

	private String mFileSavePath;
	private MediaRecordUtil mExtAudioRecorder;
	private MediaPlayer mMediaPlayer;

	public Context mContext;
	/**
	 * A Handler built with no looper argument is bound to the creating thread's looper, so the
	 * Timer and playback threads post view updates here.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Sent when playback completes or fails; it restores the play prompt and the full
			// length.
			case PLAYOK:
				state = READY;
				stopMediaPlay();
				tvNote.setText(mContext.getString(R.string.play));
				ivRecord.setImageResource(R.drawable.jm_record_play_seletor);
				tvTime.setText(String.format("%02d'%02d''", mMinute, mSecond));
				break;
			case TIME:
				tvTime.setText(String.valueOf(msg.obj));
				break;
			}
		}
	};

	public AccessRecordDialog(Context context) {
		super(context, R.style.jm_dialogBaseTheme);
		this.mContext = context;
		init();
	}

	public AccessRecordDialog(Context context, String filePath) {
		super(context, R.style.jm_dialogBaseTheme);
		this.mFileSavePath = filePath;
		this.mContext = context;
		this.playOnly = true;
		// Setting READY before init means the first tap on the image plays the file instead of
		// recording.
		state = READY;
		init();
	}

	private void init() {
		setContentView(R.layout.jm_as_dialog_voice);
		// The dialog fills the screen width.
		getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
		initView();
		mExtAudioRecorder = MediaRecordUtil.getIntance(getContext());
	}

	private void initView() {
		loTime = (LinearLayout) findViewById(R.id.layout_time);
		tvTime = (TextView) findViewById(R.id.tv_record);
		ivRecord = (ImageView) findViewById(R.id.image_record);
		ivRecord.setOnClickListener(this);
		ivRecord.setImageResource(R.drawable.jm_record_start_seletor);
		tvNote = (TextView) findViewById(R.id.tv_note);

		btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setOnClickListener(this);
		findViewById(R.id.layout_btn_close).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		loTime.findViewById(R.id.iv_del).setVisibility(View.GONE);


		if(playOnly){
			tvNote.setText(mContext.getString(R.string.play));
			ivRecord.setImageResource(R.drawable.jm_record_play_seletor);
			findViewById(R.id.layout_bottom).setVisibility(View.GONE);

			// 获取音频文件的时长等信息
			MediaPlayer mediaPlayer = null;
			try {
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(mFileSavePath);
				mediaPlayer.prepare(); // must call prepare; it does not work without it
				// The duration in milliseconds is split into minutes and seconds; for example,
				// 125000 ms is 125 s, so mMinute becomes 2 and mSecond becomes 5.
				mSecond = mediaPlayer.getDuration() / 1000 % 60;
				mMinute = mediaPlayer.getDuration() / 1000 / 60;

				loTime.setVisibility(View.VISIBLE);
				tvTime.setText(String.format("%02d'%02d''", mMinute, mSecond));
				mediaPlayer.release(); 

			} catch (Exception e) {
				// If the file cannot be read, the play image and the time are hidden and a no-file
				// note is shown.
				LogUtil.exception(e);
				if (mediaPlayer != null) mediaPlayer.release();
				ivRecord.setVisibility(View.GONE);
				loTime.setVisibility(View.GONE);
				tvNote.setText(mContext.getString(R.string.record_no_file));
			}
		}else{
			// INVISIBLE keeps the layout space until recording starts; a tap on this layout resets
			// to PREPARE so the user can record again.
			loTime.setVisibility(View.INVISIBLE);
			loTime.setOnClickListener(this);
		}

	}

	@Override
	public void onClick(View v) {

		// Cancel and close send an empty error message to the callback before the dialog closes.
		if (v.getId() == R.id.btn_cancel || v.getId() == R.id.layout_btn_close) {
			AccessInstance.AccessCallBack accessCallBack = AccessInstance.getInstance(mContext).getAccessCallBack();
			if (accessCallBack != null) accessCallBack.error("");
			dismiss();
		}

		else if (v.getId() == R.id.btn_save) {//确认
			// Playback that is still running is stopped before the path is handed to the callback.
			if (state < READY) return;
			if (state == RECORDING) stopRecord();
			if (state == PLAYING) stopMediaPlay();

			AccessInstance.AccessCallBack accessCallBack = AccessInstance.getInstance(mContext).getAccessCallBack();
			if (accessCallBack != null) accessCallBack.success(mFileSavePath);
			dismiss();
			
		}

		else if (v.getId() == R.id.layout_time) {//重录
			// Only the state and the UI are reset here; the earlier file is not deleted, and the
			// next start records to a new path.
			if(playOnly) return;
			if (state == RECORDING) return;
			if (state == PLAYING) stopMediaPlay();
			state = PREPARE;
			tvNote.setText(mContext.getString(R.string.record_start));
			ivRecord.setImageResource(R.drawable.jm_record_start_seletor);
			loTime.setVisibility(View.INVISIBLE);
			btnSave.setTextColor(Color.parseColor("#aaaaaa"));
			loTime.findViewById(R.id.iv_del).setVisibility(View.GONE);
		}

		else if (v.getId() == R.id.image_record) {//录制
			// Each tap moves PREPARE to RECORDING to READY to PLAYING and back to READY, so play
			// and stop alternate until the user records again.
			switch (state) {
			case PREPARE:
				/**准备 */
				state = RECORDING;

				// Releases any player left from an earlier playback before the recorder starts.
				stopMediaPlay();

				startRecord();

				startTimer();

				tvNote.setText(mContext.getString(R.string.record_stop));
				ivRecord.setImageResource(R.drawable.jm_record_stop_seletor);

				loTime.setVisibility(View.VISIBLE);

				break;
			case RECORDING:
				/**录制中 */
				state = READY;

				stopTimer();

				stopRecord();

				tvNote.setText(mContext.getString(R.string.play));
				ivRecord.setImageResource(R.drawable.jm_record_play_seletor);

				btnSave.setTextColor(Color.parseColor("#3c8dda"));
				loTime.findViewById(R.id.iv_del).setVisibility(View.VISIBLE);

				break;
			case READY:
				/**录制完成 */
				state = PLAYING;

				// If mediaPlay fails, it sets state back to READY and queues PLAYOK, so the
				// count-down thread exits and the handler restores the play prompt after these
				// lines run.
				mediaPlay();

				startCountDown();

				tvNote.setText(mContext.getString(R.string.stop));
				ivRecord.setImageResource(R.drawable.jm_record_stop_seletor);
				break;
			case PLAYING:
				/**播放中 */
				state = READY;
				stopMediaPlay();

				tvNote.setText(mContext.getString(R.string.play));
				ivRecord.setImageResource(R.drawable.jm_record_play_seletor);
				tvTime.setText(String.format("%02d'%02d''", mMinute, mSecond));
				break;

			}
		}

	}

	/**录制*/
	private void startRecord() {
		// Each recording gets a new path named after the current time in milliseconds, with an
		// .amr extension, under the record folder.
		mFileSavePath = FilePathUtils.getSDIntance().mkdirsSubFile("/record") + "/" + System.currentTimeMillis() + ".amr";//录音文件
		mExtAudioRecorder.start(mFileSavePath);
	}

	/**停止录制*/
	private void stopRecord() {
		mExtAudioRecorder.stop();
	}

	/**媒体播放*/
	private void mediaPlay() {
		try {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setDataSource(mFileSavePath);
			mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// Completion is reported through the handler, so views are updated on the
					// handler's thread.
					mHandler.sendEmptyMessage(PLAYOK);
				}
			});
			mMediaPlayer.prepare();
			mMediaPlayer.start();

		} catch (Exception e) {
			LogUtil.exception(e);
			stopMediaPlay();
			state = READY;
			mHandler.sendEmptyMessage(PLAYOK);
		}
	}

	/**停止播放*/
	private void stopMediaPlay() {
		if (mMediaPlayer != null) {
			try {
				mMediaPlayer.release();
				// Setting the field to null makes later calls skip the release.
				mMediaPlayer = null;

			} catch (Exception e) {
				LogUtil.exception(e);
			}
		}
	}

	/**正序计时*/
	private void startTimer() {
		// The count restarts at zero, so the final values equal the length of this recording.
		mMinute = 0;
		mSecond = 0;
		mTimer = new Timer();
		tvTime.setText("00'00''");
		// Delay 1000 and period 1000 make one tick per second. mMinute and mSecond end as the
		// recorded length used by playback.
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				mSecond += 1;
				if (mSecond == 60) {
					mSecond = 0;
					mMinute += 1;
				}
				Message msg = mHandler.obtainMessage();
				msg.what = TIME;
				msg.obj = String.format("%02d'%02d''", mMinute, mSecond);
				mHandler.sendMessage(msg);
			}
		}, 1000, 1000);
	}

	/**停止计时*/
	private void stopTimer() {
		mTimer.cancel();
		mTimer = null;
	}

	/**倒序计时*/
	private void startCountDown() {
		tvTime.setText(String.format("%02d'%02d''", mMinute, mSecond));
		// The pre-increment gives this thread an id that is newer than any thread still running.
		final int countDownId = ++mCountDownId;
		new Thread() {
			@Override
			public void run() {
				// Local copies leave mMinute and mSecond intact so the display can be reset to the
				// full length.
				int minute = mMinute;
				int second = mSecond;
				while (second > -1 && state == PLAYING) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						LogUtil.exception(e);
					}
					// From 01'00'' one tick gives second -1 with minute 1, so the display shows
					// 00'59''; from 00'01'' it shows 00'00'', and the next tick leaves second at
					// -1 with minute 0, so the loop breaks.
					second--;
					if (second == -1 && minute > 0) {
						second = 59;
						minute--;
					}

					if (second < 0 || countDownId != mCountDownId || state != PLAYING) break;

					Message msg = mHandler.obtainMessage();
					msg.what = TIME;
					msg.obj = String.format("%02d'%02d''", minute, second);
					mHandler.sendMessage(msg);
				}
			}
		}.start();
	}

	@Override
	public void dismiss() {
		try {
			// Stops whichever activity is running so the recorder or player does not outlive the
			// dialog; exceptions are logged so super.dismiss still runs.
			if (state == RECORDING) stopTimer();
			if (state == RECORDING) stopRecord();
			if (state == PLAYING) stopMediaPlay();

		} catch (Exception e) {
			LogUtil.exception(e);
		}
		super.dismiss();
	}



}
