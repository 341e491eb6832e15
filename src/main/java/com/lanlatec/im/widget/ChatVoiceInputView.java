/*
 * Shows the hold-to-talk recording overlay and drives the recorder from touch calls.
 * onDownInpouView starts recording. onMoveInputView switches the hint to cancel mode when the
 * finger is high enough. onUpInputView then cancels, rejects a too-short recording, or stops the
 * recording. Recorder updates post to a Handler that cycles the speaking images. onStop passes
 * recordings of at least one second to the onRecordStop listener. The static isTouch flag is
 * shared by every instance and pauses the animation while cancel mode is shown.
 */
package com.lanlatec.im.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatec.im.R;
import com.lanlatec.im.utils.AudioRecoderUtils;

import cor.com.module.util.DateUtil;
import cor.com.module.util.PhoneUtil;

public class ChatVoiceInputView extends FrameLayout implements AudioRecoderUtils.OnAudioStatusUpdateListener {

    /**
     * Frames for the level animation, picked in turn by count modulo the array length.
     */
    private int[] SPECK_IMG = {
            R.drawable.ic_talk01,
            R.drawable.ic_talk02,
            R.drawable.ic_talk03,
            R.drawable.ic_talk04,
            R.drawable.ic_talk05};

    private ImageView mVoiceIcon;
    private TextView mVoiceTime;
    private TextView mVoiceText;
    private ImageView mVoiceSpeek;

    private int count;
    private int heightPixels;
    /**
     * Static, so one flag serves all instances; true means the finger is in the cancel zone.
     */
    public static Boolean isTouch = false;

    private long downTime;
    private Context mContext;

    /**
     * Message that hides the overlay after a too-short hint.
     */
    private static final int SPECK_TO_SHORE = 0;
    private static final int SPECK_VIEW_UPDATE = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, and
     * handleMessage runs the view changes there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg == null)
                return;

            int what = msg.what;
            if (what == SPECK_TO_SHORE) {

                setVisibility(View.GONE);

            } else if (what == SPECK_VIEW_UPDATE) {
                // count advances even in cancel mode, so the frame index keeps moving; for
                // example, count 7 shows SPECK_IMG[2].
                count++;
                if (!isTouch) {
                    mVoiceIcon.setImageResource(R.drawable.bg_con_talking);
                    mVoiceSpeek.setImageResource(SPECK_IMG[count % SPECK_IMG.length]);
                }
            }
        }
    };

    public ChatVoiceInputView(Context context) {
        this(context, null);
    }

    public ChatVoiceInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatVoiceInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private onRecordStop mOnRecordStop;

    public void setOnRecordStop(onRecordStop onRecordStop) {
        this.mOnRecordStop = onRecordStop;
    }


    private void init() {

        mContext = getContext();
        heightPixels = PhoneUtil.getHeightPixels(mContext);

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Inflated without a parent and then added, so the layout takes FrameLayout's default
        // params.
        View mView = mInflater.inflate(R.layout.kim_chat_voice_rcd_hint, null, false);
        addView(mView);
        initView();
    }

    private void initView() {
        mVoiceIcon = findViewById(R.id.iv_voice_bg);
        mVoiceTime = findViewById(R.id.tv_voice_timer);
        mVoiceText = findViewById(R.id.tv_voice_text);
        mVoiceSpeek = findViewById(R.id.iv_voice_speek);
    }

    public void onDownInpouView() {
        // Drops a pending hide left by an earlier too-short hint, so it cannot close this new
        // overlay.
        mHandler.removeMessages(SPECK_TO_SHORE);
        isTouch = false;
        setVisibility(View.VISIBLE);
        downTime = System.currentTimeMillis();

        {
            mVoiceText.setText(R.string.im_voice_recor);
            mVoiceIcon.setImageResource(R.drawable.bg_con_talking);
            mVoiceSpeek.setImageResource(R.drawable.ic_talk05);
        }

        //显示时间
        mVoiceTime.setText("00:00");

        AudioRecoderUtils.getIntance(mContext).startRecord(this);
    }

    public void onMoveInputView(float y) {
        // heightPixels / 4 is integer division before multiplying by 3.4; with 1920 px the
        // threshold is 480 * 3.4 = 1632, and any |y| below that selects cancel mode.
        if (heightPixels / 4 * 3.4 > Math.abs(y)) {
            isTouch = true;
            // Pending animation frames are removed so they do not replace the delete icon; later
            // updates are skipped by the isTouch check.
            mHandler.removeMessages(SPECK_VIEW_UPDATE);
            {
                mVoiceSpeek.setImageResource(R.drawable.ic_con_talking_delete01);
                mVoiceText.setText(R.string.im_voice_recor_cancel);
                mVoiceText.setTextColor(0xFFFA4E4E);
            }
        } else {
            isTouch = false;
            {
                mVoiceText.setTextColor(this.getResources().getColor(R.color.white));
                mVoiceText.setText(R.string.im_voice_recor);
            }
        }
    }

    public void onUpInputView(float y) {
        // The overlay is hidden first; only the too-short branch shows it again.
        setVisibility(View.GONE);
        // Uses the same threshold as onMoveInputView, so releasing while the cancel hint shows
        // discards the recording.
        if (heightPixels / 4 * 3.4 > Math.abs(y)) {
            // 停止录音，不发送语音
            AudioRecoderUtils.getIntance(mContext).cancelRecord();
        } else {
            // Measured from the down time: a release after 800 ms shows the error hint, hides it
            // one second later, and cancels the recording.
            if (System.currentTimeMillis() - downTime < 1000) {  // 录音时间过短，取消录音
                setVisibility(View.VISIBLE);
                mVoiceText.setText(R.string.im_voice_recor_error);
                mVoiceText.setTextColor(this.getResources().getColor(R.color.white));
                mVoiceIcon.setImageResource(R.drawable.bg_con_talking_delete);
                mVoiceSpeek.setImageResource(R.drawable.voice_to_short);
                mHandler.sendEmptyMessageDelayed(SPECK_TO_SHORE, 1000); //延迟一秒 关闭
                AudioRecoderUtils.getIntance(mContext).cancelRecord();
            } else {
                AudioRecoderUtils.getIntance(mContext).stopRecord();
            }
        }
    }

    @Override
    public void onUpdate(double db, long time) {

        mHandler.sendEmptyMessage(SPECK_VIEW_UPDATE);

        String voiceTime = DateUtil.time2Str(time, "mm:ss");

        // An empty formatted time skips both the display update and the 60-second limit check.
        if (TextUtils.isEmpty(voiceTime)) {
            return;
        }

        mVoiceTime.setText(voiceTime);

        // Integer division: a time of 59999 gives 59 and recording continues, while 60000 gives 60
        // and the recording stops.
        if ((time / 1000) >= 60) {
            setVisibility(View.GONE);
            AudioRecoderUtils.getIntance(mContext).stopRecord();
        }
    }

    @Override
    public void onStop(String filePath, long time) {
        // Recordings under 1000 never reach mOnRecordStop; only the too-short hint is shown.
        if (time < 1000) { // 录音时间小于一秒 直接删除
            setVisibility(View.VISIBLE);
            mVoiceText.setText(getContext().getString(R.string.im_short_recording));
            mVoiceIcon.setImageResource(R.drawable.bg_con_talking_delete);
            mVoiceSpeek.setImageResource(R.drawable.voice_to_short);
            mHandler.sendEmptyMessageDelayed(SPECK_TO_SHORE, 1000); //延迟一秒 关闭
        } else {
            if (mOnRecordStop != null) {
                mOnRecordStop.onRecordStop(filePath, time);
            }
        }
    }

    public interface onRecordStop {
        void onRecordStop(String filePath, long time);
    }

}
