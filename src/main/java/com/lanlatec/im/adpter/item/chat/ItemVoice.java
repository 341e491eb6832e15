/*
 * Renders a voice message as a bubble whose blank width grows with the clip length, and plays it
 * with a three-frame icon animation. Sent messages (sendOrReceive 0) use the right-hand icon and
 * time views; received ones (1) use the left-hand views plus an unread marker. A received clip not
 * yet at status 1, or any clip whose local file is missing or empty, falls back to the shared
 * message content view. playVoiceMedia marks the clip as played, and when the chat logic starts
 * playback, runAnimator registers this item as the media listener. onCompletion or mediaPlayerStop
 * can then stop the animation and reset the icon.
 */
package com.lanlatec.im.adpter.item.chat;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.control.listener.MediaPlayerListener;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMMessage;

import java.io.File;

public class ItemVoice extends ItemFileParent implements MediaPlayerListener {

    /**
     * There are three animation frames per side; index 0 is the resting icon shown when the clip
     * is not playing.
     */
    private static final int[] IMG_LEFT = new int[]{R.drawable.ic_playvoice_03, R.drawable.ic_playvoice_02, R.drawable.ic_playvoice_01};
    private static final int[] IMG_RIGHT = new int[]{R.drawable.ic_playvoice_me03, R.drawable.ic_playvoice_me02, R.drawable.ic_playvoice_me01};
    private ValueAnimator mValueAnimator;
    private ImageView mLeftVoice, mRightVoice;
    private TextView mLeftTime, mRightTime;
    private RelativeLayout mVoiceItem;
    private int mCurrentImg, mTime;
    /**
     * Last animated value handled, with -1 meaning none, so the icon is only reset when the frame
     * index changes.
     */
    private int value = -1;
    private ImageView mCurrentView;

    public ItemVoice(IMChatHolder holder, int postion, IMMessage data) {
        super(holder, postion, data);
    }

    @Override
    protected void openFile() {
        playVoiceMedia();
    }

    @Override
    public void onBindView() {
        mVoiceItem = (RelativeLayout) mHolder.getView(R.id.kim_chat_voice_item);
        mLeftVoice = (ImageView) mHolder.getView(R.id.message_chat_recode_icon_left);
        mLeftTime = (TextView) mHolder.getView(R.id.message_chat_record_time_left);
        mRightVoice = (ImageView) mHolder.getView(R.id.message_chat_recode_icon_right);
        mRightTime = (TextView) mHolder.getView(R.id.message_chat_record_time_right);
    }

    @Override
    public void onSetContentView() {
        IMFileInfo fileInfo = null;
        if (sendOrReceive == 0) {
            if (mData.getFileInfo() != null) {
                fileInfo = mData.getFileInfo();
            } else {
                fileInfo = mData.getIMFileInfo();
            }
            setSendVisibility();
        } else if (sendOrReceive == 1) {
            fileInfo = mData.getIMFileInfo();
            if (fileInfo == null) {
                return;
            }
            if (fileInfo.getStatus() != 1) {
                mMessageContent.setVisibility(View.VISIBLE);
                mVoiceItem.setVisibility(View.GONE);
                return;
            }
            setReceiveVisbility(fileInfo);
        }
        if (fileInfo == null) {
            return;
        }
        String fp = fileInfo.getPath();
        if (TextUtils.isEmpty(fp)) {
            mMessageContent.setVisibility(View.VISIBLE);
            mVoiceItem.setVisibility(View.GONE);
            return;
        }
        File file = new File(fp);
        if (!file.exists() || file.length() == 0) {
            mMessageContent.setVisibility(View.VISIBLE);
            mVoiceItem.setVisibility(View.GONE);
            return;
        }
        String time = fileInfo.getTime();
        if (TextUtils.isEmpty(time)) {
            // The duration from the chat logic is divided by 1000 into whole seconds and saved on
            // the file info, so later binds reuse it.
            time = Integer.valueOf(mImChatLogic.conversionMedioTime(fp)) / 1000 + "";
            fileInfo.setTime(time);
            fileInfo.update();
        }
        // A clip under one second shows as 1 second, so the bubble and the animation are never
        // zero length.
        if ("0".equals(time)) {
            time = "1";
        }
        mTime = Integer.valueOf(time);
        // The bubble width is built from spaces: three, plus one for each started pair of seconds,
        // so a 5-second clip (i = 0, 2, 4) gets 3 + 3 = 6 spaces.
        StringBuffer buffer = new StringBuffer("   ");
        for (int i = 0; i < mTime; i = i + 2) {
            buffer.append(" ");
        }
        if (sendOrReceive == 0) {
            mRightTime.setText(buffer);
        } else if (sendOrReceive == 1) {
            mLeftTime.setText(buffer);
        }
        mVoiceTime.setVisibility(View.VISIBLE);
        mVoiceTime.setText(time + "\"");
    }

    public void playVoiceMedia() {
        IMFileInfo fileInfo = mData.getIMFileInfo();
        if(fileInfo==null){
            showToast(R.string.im_attachment_does_not_exist);
            return;
        }
        String filepath = fileInfo.getPath();
        if(TextUtils.isEmpty(filepath)){
            showToast(R.string.im_attachment_does_not_exist);
            return;
        }
        File tempFile = new File(filepath);
        if (!tempFile.exists()) {
            showToast(R.string.im_attachment_does_not_exist);
            return;
        }
        // Playing a clip marks it as listened and persists that, which hides the unread marker on
        // later binds.
        if (!fileInfo.getIsPlay()) {
            fileInfo.setIsPlay(true);
            fileInfo.update();
        }
        // The animation starts only when the chat logic reports that playback began.
        if(mImChatLogic.playMedia(mData.getLocalId(),fileInfo.getPath())) {
            runAnimator();
        }
    }

    private void setSendVisibility() {
        mRightVoice.setImageResource(IMG_RIGHT[0]);
        mVoiceItem.setVisibility(View.VISIBLE);
        mMessageContent.setVisibility(View.GONE);
        mRightTime.setVisibility(View.VISIBLE);
        mRightVoice.setVisibility(View.VISIBLE);
        mIsReadView.setVisibility(View.GONE);
    }

    private void setReceiveVisbility(IMFileInfo fileInfo) {
        mLeftVoice.setImageResource(IMG_LEFT[0]);
        mVoiceItem.setVisibility(View.VISIBLE);
        mMessageContent.setVisibility(View.GONE);
        mLeftTime.setVisibility(View.VISIBLE);
        mLeftVoice.setVisibility(View.VISIBLE);
        // The unread marker stays visible until the clip has been played.
        if (fileInfo.getIsPlay()) {
            mIsReadView.setVisibility(View.GONE);
        } else {
            mIsReadView.setVisibility(View.VISIBLE);
        }
    }

    public void runAnimator() {
        if (sendOrReceive == 0) {
            runAnimator(mRightVoice, IMG_RIGHT);
        } else if (sendOrReceive == 1) {
            runAnimator(mLeftVoice, IMG_LEFT);
            mIsReadView.setVisibility(View.GONE);
        }
    }

    private void runAnimator(final ImageView imageView, final int id[]) {
        mCurrentImg = id[0];
        mCurrentView = imageView;
        // Both this item's animator and the one stored in the chat logic are cancelled, so a
        // previous bubble stops animating when another clip starts.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        ValueAnimator valueAnimator = mImChatLogic.getValueAnimator();
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        // Runs from 0 to mTime*4 over mTime seconds, which is four frame steps per second; a
        // 5-second clip goes from 0 to 20 in 5000 ms, cycling frames by val % 3.
        mValueAnimator = ValueAnimator.ofInt(0, mTime * 4);
        mImChatLogic.setVoiceAnimator(mValueAnimator);
        mImChatLogic.setMediaPlayerListener(this);
        mValueAnimator.setDuration(mTime * 1000);
        mValueAnimator.setInterpolator(new LinearInterpolator());

        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer val = (Integer) animation.getAnimatedValue();
                if (value != val) {
                    imageView.setImageResource(id[val % id.length]);
                }
                value = val;
                // At the last value the icon returns to the resting frame and value resets for the
                // next run.
                if (val == mTime * 4) {//防止卡圈
                    imageView.setImageResource(id[0]);
                    value = -1;
                }
            }
        });
        mValueAnimator.start();
    }

    private void stopAnimator() {
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
    }

    @Override
    public void onCompletion() {
        stopAnimator();
        // Restores the resting frame recorded by runAnimator; mCurrentImg stays 0 until an
        // animation has been started.
        if (mCurrentView != null && mCurrentImg != 0) {
            mCurrentView.setImageResource(mCurrentImg);
        }
        // Once playback completes, this item's position is passed to the chat logic's
        // playNextMedia.
        mImChatLogic.playNextMedia(mPosstion);
    }

    @Override
    public void mediaPlayerStop() {
        stopAnimator();
        if (mCurrentView != null && mCurrentImg != 0) {
            mCurrentView.setImageResource(mCurrentImg);
        }
    }


}
