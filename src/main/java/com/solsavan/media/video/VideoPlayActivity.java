/*
 * Plays one video full screen on a SurfaceView from a MediaResource passed as JSON in an Intent
 * extra, with the seek bar, time labels, play/pause button and 500 ms progress loop of the audio
 * screen, plus a back button and tap-to-toggle control bars. The player is tied to the surface:
 * surfaceCreated stores the holder and builds the player, surfaceDestroyed clears the holder and
 * releases it, and initMediaPlayer does nothing while no holder is stored. onPause saves the
 * position that onPrepared restores, and the first non-zero video size picks landscape or
 * portrait.
 */
package com.solsavan.media.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solsavan.R;
import com.solsavan.media.MediaResource;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class VideoPlayActivity extends Activity implements View.OnClickListener, SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SeekBar.OnSeekBarChangeListener {
    private MediaPlayer mMediaPlayer;
    private SeekBar mSeekBar;
    private ImageView miVPlayOrPause;
    private TextView mTvPlayTime;
    private TextView mTvTotalTime;

    /**
     * initView reads the JSON resource from the Intent under this key.
     */
    public static final String MEDIA_RESOURCE = "media_video_resource";

    private MediaResource mMediaResource;

    private SurfaceView mSurfaceView;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; initMediaPlayer uses it as the
     * sign that a surface exists.
     */
    private SurfaceHolder mSurfaceHolder;

    private static final int HANDLER_WHAT = 1001;

    /**
     * Playback position in ms saved by onPause; onPrepared seeks to it when non-zero and then
     * resets it to 0.
     */
    private int destroyedPosition;

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("mm:ss");

    {
        // UTC makes a millisecond count format as elapsed time with no local offset: 65,000 ms
        // gives "01:05".
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private PLAY_STATE mCurrentState = PLAY_STATE.STATE_NOT_INIT;

    private LinearLayout mLlTopLayout;
    private RelativeLayout mControlLayout;

    private MODE displayMode = MODE.MODE_WIDTH_FIT;

    private int videoHeight;
    /**
     * Size of the first non-zero frame reported to onVideoSizeChanged; while either value is 0,
     * setVideoDisplayMode requests no orientation.
     */
    private int videoWidth;
    private int screenHeight;
    private int screenWidth;

    /**
     * Each HANDLER_WHAT message copies the player position to the seek bar and elapsed label and
     * reposts itself after 500 ms only while PLAYING, so whatever resumes playback must post a new
     * message.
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

    public static void startMe(Context context, String resource) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(MEDIA_RESOURCE, resource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // flags are set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Screen size in pixels, read once at creation.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        setContentView(R.layout.activity_video_play);
        initView();
        // initView has already called finish for a missing or bad extra; returning here skips
        // registering the surface callback, so no holder is ever stored and no player is built.
        if (mMediaResource == null) {
            return;
        }
        initSurfaceView();
    }

    @Override
    protected void onDestroy() {
        mHandle.removeMessages(HANDLER_WHAT);
        releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored holder, initMediaPlayer returns false at once, so on first start the
        // player is really built in surfaceCreated. This call rebuilds it after onPause only while
        // a surface still exists.
        if (mMediaPlayer == null) {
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
        releaseMediaPlayer();
        super.onPause();
    }

    private void initView() {
        // A missing extra or unparsable JSON yields null and the screen closes before views are
        // bound.
        mMediaResource = MediaResource.jsonToMediaResource(getIntent().getStringExtra(MEDIA_RESOURCE));
        if (mMediaResource == null) {
            finish();
            return;
        }
        findViewById(R.id.tv_back).setOnClickListener(this);
        mSurfaceView = (SurfaceView) findViewById(R.id.surfaceview_video);
        miVPlayOrPause = (ImageView) findViewById(R.id.iv_play_or_pause);
        mTvPlayTime = (TextView) findViewById(R.id.tv_play_time);
        mTvTotalTime = (TextView) findViewById(R.id.tv_total_time);
        mSeekBar = (SeekBar) findViewById(R.id.seekbar_control);
        mSeekBar.setOnSeekBarChangeListener(this);
        miVPlayOrPause.setOnClickListener(this);
        // Tapping the video shows or hides the control bars in onClick.
        mSurfaceView.setOnClickListener(this);
        mControlLayout = (RelativeLayout) findViewById(R.id.rl_control_layout);
        mLlTopLayout = (LinearLayout) findViewById(R.id.ll_top_layout);
        setMaxOrTotalTime(mMediaResource.getDuration());
    }

    private void initSurfaceView() {
        // Keeps the screen on while the surface is shown; the callback registered here is what
        // later builds the player.
        mSurfaceView.getHolder().setKeepScreenOn(true);
        mSurfaceView.getHolder().addCallback(this);
    }

    /**
     * Does nothing until surfaceCreated has stored a holder. Otherwise it builds the player, binds
     * it to the surface before preparing, and on IOException releases it again, leaving
     * mMediaPlayer null and the state RELEASED.
     */
    private boolean initMediaPlayer() {
        if (mSurfaceHolder == null) {
            return false;
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(mMediaResource.getFileInfo().getPath());
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
            mMediaPlayer.prepare();
            setCurrentState(PLAY_STATE.STATE_INIT);
            return true;
        } catch (IOException e) {
            releaseMediaPlayer();
            Toast.makeText(this, R.string.business_play_failed, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private void setCurrentState(PLAY_STATE state) {
        mCurrentState = state;
    }

    /**
     * RELEASED is set before the player is nulled so the tick stops rescheduling and the click and
     * seek handlers, which act only in PLAYING or PAUSE, leave it alone.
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
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.iv_play_or_pause) {
            onPlayOrPauseMedia();
        } else if (id == R.id.surfaceview_video) {
            // The top and bottom bars are hidden or shown together, keyed on the bottom bar's
            // visibility.
            if (mControlLayout.getVisibility() == View.VISIBLE) {
                mControlLayout.setVisibility(View.GONE);
                mLlTopLayout.setVisibility(View.GONE);
            } else {
                mControlLayout.setVisibility(View.VISIBLE);
                mLlTopLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Only PLAYING and PAUSE toggle; other states ignore taps. Resuming posts a new tick because
     * the loop stopped when playback paused.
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
        // The range is the duration in milliseconds narrowed to int, the unit used by progress and
        // seeking.
        mSeekBar.setMax(new Long(mMaxTime).intValue());
        String totalTime = formatTime(mMaxTime);
        mTvTotalTime.setText(totalTime);
    }

    /**
     * "mm:ss" wraps at 60 minutes, so whole hours are prefixed: 7,200,000 ms gives hours 2 and
     * rest "00:00", returned as "2:00:00", while 59,000 ms gives "00:59".
     */
    private String formatTime(long ms) {
        long hours = ms / 3600000;
        String rest = mSimpleDateFormat.format(ms);
        return hours > 0 ? hours + ":" + rest : rest;
    }

    private void setPlyImg() {
        miVPlayOrPause.setImageResource(R.drawable.ic_play);
    }

    private void setPauseImg() {
        miVPlayOrPause.setImageResource(R.drawable.ic_pause);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface now exists, so this is the first point at which initMediaPlayer can succeed.
        mSurfaceHolder = holder;
        initMediaPlayer();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder first makes a later onResume skip building a player until a new
        // surface arrives.
        mSurfaceHolder = null;
        releaseMediaPlayer();
    }

    enum MODE {
        MODE_WIDTH_FIT, MODE_HEIGHT_FIT;
    }

    /**
     * Requests landscape for width-fit and portrait for height-fit, but only once both video
     * dimensions are known.
     */
    private void setVideoDisplayMode(MODE mode) {
        switch (mode) {
            case MODE_WIDTH_FIT:
                if (videoHeight != 0 && videoWidth != 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case MODE_HEIGHT_FIT:
                if (videoHeight != 0 && videoWidth != 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Acts only while videoWidth is still 0 and the reported size is non-zero, so orientation
        // follows the first real size: 1280x720 requests landscape, 720x1280 requests portrait,
        // and a square video counts as width-fit.
        if ((videoWidth == 0 || videoWidth == 0) && width != 0 && height != 0) {
            videoWidth = width;
            videoHeight = height;
            if (videoHeight > videoWidth) {
                setVideoDisplayMode(MODE.MODE_HEIGHT_FIT);
            } else {
                setVideoDisplayMode(MODE.MODE_WIDTH_FIT);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Reaching the end releases the player and closes the screen.
        releaseMediaPlayer();
        finish();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so the MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Widening to long keeps max times percent from overflowing int; max 240,000 at 50 percent
        // gives 120,000.
        mSeekBar.setSecondaryProgress((int) ((long) mSeekBar.getMax() * percent / 100));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setCurrentState(PLAY_STATE.STATE_PREPARED);
        if (mMediaPlayer != null) {
            // These locals read the prepared player's size and are separate from the fields set in
            // onVideoSizeChanged; setFixedSize makes the surface buffer match the video.
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            mSurfaceView.getHolder().setFixedSize(videoWidth, videoHeight);
            // Restores the position saved by onPause, then zeroes it so a later rebuild without a
            // new save starts from the beginning.
            if (destroyedPosition > 0) {
                mMediaPlayer.seekTo(destroyedPosition);
                destroyedPosition = 0;
            }
            mMediaPlayer.start();
            setCurrentState(PLAY_STATE.STATE_PLAYING);
            // With no known duration, the player's value sets the total label and seek-bar range.
            if (mMediaResource.getDuration() == 0) {
                mMediaResource.setDuration(mMediaPlayer.getDuration());
                setMaxOrTotalTime(mMediaPlayer.getDuration());
            }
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
        // Seeks only on thumb release and only in PLAYING or PAUSE, never in RELEASED, where the
        // player is null; the label updates at once, which also covers seeking while paused.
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
