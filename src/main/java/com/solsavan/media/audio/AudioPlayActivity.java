/*
 * Plays one audio file described by a MediaResource that arrives as JSON in an Intent extra, with
 * a seek bar, elapsed and total time labels and a play/pause button. init parses the resource and
 * builds a MediaPlayer, and onPrepared starts playback and a progress loop that reposts itself
 * every 500 ms through mHandle. onPause saves the position and releases the player, onResume
 * rebuilds it, and onPrepared seeks back to the saved spot. mCurrentState is shared by the click,
 * seek and tick paths and decides which of them act; reaching the end of the track closes the
 * screen.
 */
package com.solsavan.media.audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solsavan.R;
import com.solsavan.media.MediaResource;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.views.TitleBar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class AudioPlayActivity extends BaseActivity implements View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener {
    private MediaPlayer mMediaPlayer;
    private SeekBar mSeekBar;
    private ImageView miVPlayOrPause;
    private TextView mTvPlayTime;
    private TextView mTvTotalTime;
    private TitleBar mTitleBar;

    /**
     * startMe stores the JSON under this key and init reads it back.
     */
    public static final String MEDIA_RESOURCE = "media_audio_resource";

    private MediaResource mMediaResource;

    private static final int HANDLER_WHAT = 1000;

    /**
     * Playback position in ms, saved in onPause. onPrepared seeks back to a non-zero value, after
     * which it is reset to 0.
     */
    private int destroyedPosition;

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("mm:ss");

    {
        // UTC makes a millisecond count format as elapsed time with no local offset: 65,000 ms
        // gives "01:05".
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private PLAY_STATE mCurrentState = PLAY_STATE.STATE_NOT_INIT;

    /**
     * Each HANDLER_WHAT message copies the player position to the seek bar and elapsed label, then
     * reposts itself 500 ms later only while the state is PLAYING. Pausing or releasing therefore
     * ends the loop, and whatever resumes playback must post a new message.
     */
    private Handler mHandle = new Handler() {
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case HANDLER_WHAT: {
                    if (mSeekBar == null || mMediaPlayer == null) {
                        break;
                    }
                    mSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
                    setPlayTime(mMediaPlayer.getCurrentPosition());
                    if (mCurrentState == PLAY_STATE.STATE_PLAYING) {
                        sendEmptyMessageDelayed(HANDLER_WHAT, 500);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The caller passes the resource already serialised, for example with MediaResource.toJosn.
     */
    public static void startMe(Context context, String resource) {
        Intent intent = new Intent(context, AudioPlayActivity.class);
        intent.putExtra(MEDIA_RESOURCE, resource);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_audio_play);
    }

    @Override
    protected void init() {
        // A missing extra or unparsable JSON yields null, and the screen closes before any view is
        // touched.
        mMediaResource = MediaResource.jsonToMediaResource(getIntent().getStringExtra(MEDIA_RESOURCE));
        if (mMediaResource == null) {
            finish();
            return;
        }
        mTitleBar = (TitleBar) findViewById(R.id.ly_title_bar);
        mTitleBar.setTitle(mMediaResource.getFileInfo().getName());
        miVPlayOrPause = (ImageView) findViewById(R.id.iv_play_or_pause);
        mTvPlayTime = (TextView) findViewById(R.id.tv_play_time);
        mTvTotalTime = (TextView) findViewById(R.id.tv_total_time);
        mSeekBar = (SeekBar) findViewById(R.id.seekbar_control);
        mSeekBar.setOnSeekBarChangeListener(this);
        miVPlayOrPause.setOnClickListener(this);
        // Uses the duration carried in the resource; when that is 0, onPrepared replaces it with
        // the player's value.
        setMaxOrTotalTime(mMediaResource.getDuration());
        initMediaPlayer();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending tick so the handler does not run after the activity is destroyed.
        mHandle.removeMessages(HANDLER_WHAT);
        releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first player is built in init. Here the one that onPause released is rebuilt.
        if (mMediaPlayer == null && mMediaResource != null) {
            // The resource check skips this when init has already called finish for a missing or
            // bad extra.
            initMediaPlayer();
        }
    }

    @Override
    protected void onPause() {
        // The position is kept only once playback has started; in other states destroyedPosition
        // keeps its previous value.
        if (mCurrentState == PLAY_STATE.STATE_PLAYING || mCurrentState == PLAY_STATE.STATE_PAUSE) {
            if (mMediaPlayer != null) {
                destroyedPosition = mMediaPlayer.getCurrentPosition();
            }
        }
        // Releasing here means every resume gets a fresh player, which is why onPrepared must
        // restore the position.
        releaseMediaPlayer();
        super.onPause();
    }

    /**
     * Registers this activity for the four player callbacks before preparing, so onPrepared can
     * start playback. prepare() is synchronous and blocks the calling thread until the source is
     * ready. An IOException from setting the source or preparing shows a toast and returns false.
     */
    private boolean initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mMediaResource.getFileInfo().getPath());
            mMediaPlayer.prepare();
            setCurrentState(PLAY_STATE.STATE_INIT);
            return true;
        } catch (IOException e) {
            Toast.makeText(this, R.string.business_play_failed, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private void setCurrentState(PLAY_STATE state) {
        mCurrentState = state;
    }

    /**
     * RELEASED is set before the player is nulled so the tick stops rescheduling and the click and
     * seek handlers, which only act in PLAYING or PAUSE, leave it alone. stop() is called only
     * while actually playing.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            setCurrentState(PLAY_STATE.STATE_RELEASED);
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play_or_pause) {
            onPlayOrPauseMedia();
        }
    }

    /**
     * Only PLAYING and PAUSE toggle; taps before onPrepared or after release are ignored. Resuming
     * posts a new tick because the loop stopped when playback paused.
     */
    private void onPlayOrPauseMedia() {
        switch (mCurrentState) {
            case STATE_PLAYING:
                mMediaPlayer.pause();
                mCurrentState = PLAY_STATE.STATE_PAUSE;
                setPlyImg();
                break;
            case STATE_PAUSE:
                mMediaPlayer.start();
                mCurrentState = PLAY_STATE.STATE_PLAYING;
                mHandle.sendEmptyMessageDelayed(HANDLER_WHAT, 500);
                setPauseImg();
                break;
            default:
                break;
        }
    }

    private void setPlayTime(int mTime) {
        mTvPlayTime.setText(formatTime(mTime));
    }

    private void setMaxOrTotalTime(long mMaxTime) {
        // The seek bar range is the duration in milliseconds narrowed to int, the same unit the
        // progress and seek values use.
        mSeekBar.setMax(new Long(mMaxTime).intValue());
        String totalTime = formatTime(mMaxTime);
        mTvTotalTime.setText(totalTime);
    }

    /**
     * Splits off whole hours because "mm:ss" wraps at 60 minutes: 3,725,000 ms gives hours 1 and
     * rest "02:05", returned as "1:02:05", while 125,000 ms gives "02:05".
     */
    private String formatTime(long ms) {
        long hours = ms / 3600000;
        String rest = mSimpleDateFormat.format(ms);
        return hours > 0 ? hours + ":" + rest : rest;
    }

    /**
     * Shows the play icon while paused; setPauseImg shows the pause icon while playing.
     */
    private void setPlyImg() {
        miVPlayOrPause.setImageResource(R.drawable.ic_play);
    }

    private void setPauseImg() {
        miVPlayOrPause.setImageResource(R.drawable.ic_pause);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        releaseMediaPlayer();
        finish();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so the MediaPlayer does not go on to call
        // onCompletion and the screen stays open.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Converts the buffered percentage into seek-bar units; widening to long keeps max times
        // percent from overflowing int. With max 240,000 and 50 percent the secondary progress is
        // 120,000.
        mSeekBar.setSecondaryProgress((int) ((long) mSeekBar.getMax() * percent / 100));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.e("hh", "onPrepared >>>\u3000");
        setCurrentState(PLAY_STATE.STATE_PREPARED);
        if (mMediaPlayer != null) {
            // Restores the position saved by onPause, then zeroes it so a later rebuild without a
            // new save starts from the beginning.
            if (destroyedPosition > 0) {
                mMediaPlayer.seekTo(destroyedPosition);
                destroyedPosition = 0;
            }
            mMediaPlayer.start();
            setCurrentState(PLAY_STATE.STATE_PLAYING);
            // A resource with no known duration takes the player's value, so the total label and
            // seek-bar range are set once playback is ready.
            if (mMediaResource.getDuration() == 0) {
                mMediaResource.setDuration(mMediaPlayer.getDuration());
                setMaxOrTotalTime(mMediaPlayer.getDuration());
            }
            // Starts the progress loop, which keeps itself going while the state stays PLAYING.
            mHandle.sendEmptyMessageDelayed(HANDLER_WHAT, 500);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens only when the thumb is released, and only in PLAYING or PAUSE, which
        // rules out RELEASED, where the player is null. The label is set from the bar at once,
        // which also covers a seek while paused, when no tick runs.
        if (mCurrentState == PLAY_STATE.STATE_PLAYING
                || mCurrentState == PLAY_STATE.STATE_PAUSE) {
            mMediaPlayer.seekTo(seekBar.getProgress());
            setPlayTime(seekBar.getProgress());
        }
    }

    /**
     * PLAYING and PAUSE enable the toggle and seeking; RELEASED accompanies a null mMediaPlayer.
     */
    enum PLAY_STATE {
        STATE_NOT_INIT, STATE_INIT, STATE_PREPARED, STATE_PLAYING, STATE_PAUSE, STATE_STOP, STATE_RELEASED;
    }
}
