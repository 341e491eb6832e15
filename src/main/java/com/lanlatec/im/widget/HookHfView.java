/*
 * A tap toggle between hands-free speaker and earpiece playback. The choice is stored under
 * VOICE_HOOK_OR_HF and read at construction to set only the icon and label. Each click flips the
 * choice, saves it, refreshes the view, and then reroutes audio through AudioManager. Audio
 * routing changes only on a click.
 */
package com.lanlatec.im.widget;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatec.im.R;

import cor.com.module.util.SharedPrefsHelper;

public class HookHfView extends FrameLayout implements View.OnClickListener {

    public static final String VOICE_HOOK_OR_HF = "VOICE_HOOK_OR_HF";

    private ImageView mImageView;
    private TextView mTextView;
    /**
     * True means hands-free (speaker); false means earpiece.
     */
    private boolean isHookOrHf = false;

    private Context mContext;

    public HookHfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public HookHfView(Context context) {
        this(context, null);
    }

    public HookHfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        View mView = LayoutInflater.from(mContext)
                .inflate(R.layout.kim_chat_voice_hook_or_hf, null, false);
        addView(mView);
        mImageView = mView.findViewById(R.id.chat_message_voice_hook_or_hf_icon);
        mTextView = mView.findViewById(R.id.chat_message_voice_hook_or_hf_text);
        setOnClickListener(this);
        // Falls back to earpiece when nothing is stored.
        isHookOrHf = SharedPrefsHelper.get(VOICE_HOOK_OR_HF, false);
        setView();
    }

    public void showVoiceHFOrHook() {
        this.setVisibility(View.VISIBLE);
    }

    public void hideVoiceHFOrHook() {
        this.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The new state is saved before the audio change, so the stored choice matches the label
        // even if rerouting fails.
        isHookOrHf = !isHookOrHf;
        SharedPrefsHelper.put(VOICE_HOOK_OR_HF, isHookOrHf);
        setView();

        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (isHookOrHf) {
            changeToSpeaker(audioManager);
        } else {
            changeToReceiver(audioManager);
        }
    }

    private void changeToSpeaker(AudioManager audioManager) {
        // Normal mode with the speakerphone on routes playback to the loudspeaker.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    private void changeToHeadset(AudioManager audioManager) {
        audioManager.setSpeakerphoneOn(false);
    }

    private void changeToReceiver(AudioManager audioManager) {

        audioManager.setSpeakerphoneOn(false);
        // MODE_IN_COMMUNICATION exists from API 11; older devices fall back to MODE_IN_CALL to
        // route audio to the earpiece.
        if (Build.VERSION.SDK_INT >= 11) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
    }

    private void setView() {
        // True shows the hands-free label and icon; false shows the earpiece ones.
        if (isHookOrHf) { // 免提
            mTextView.setText(mContext.getString(R.string.business_voice_hf));
            mImageView.setImageResource(R.drawable.im_voice_hf);
        } else {
            mTextView.setText(mContext.getString(R.string.business_voice_hook));
            mImageView.setImageResource(R.drawable.im_voice_hook);
        }
    }
}
