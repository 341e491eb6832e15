/*
 * Plays one audio source at a time through a MediaPlayer held by a lazily created singleton. play
 * builds a fresh player for each call. The isPlaying flag is set in the prepared callback and
 * cleared on completion or stop, and it makes a call during playback log and return. On completion
 * the player is released before the caller's listener runs, and stop halts and releases the player
 * only while isPlaying is true.
 */
package com.selvono.access.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import com.solsavan.R;

import cor.com.module.util.LogUtil;

import java.io.IOException;

public class MediaPlayUtils {

    /**
     * Created on the first getMediaPlayUtils call; the Context passed then is kept for every later
     * call, and contexts passed later are ignored.
     */
    private static MediaPlayUtils mMediaPlayUtils;

    private boolean isPlaying;
    private MediaPlayer mMediaPlayer;
    private Context mContext;

    public static MediaPlayUtils getMediaPlayUtils(Context context) {
        if (mMediaPlayUtils == null) {
            mMediaPlayUtils = new MediaPlayUtils(context);
        }
        return mMediaPlayUtils;
    }

    private MediaPlayUtils(Context context) {
        mContext = context;
    }

    /**
     * path is parsed as a Uri, so it may be a file or content Uri as well as a network address.
     * onCompletionListener must not be null, since the completion callback calls it without a
     * check.
     */
    public void play(String path, final OnCompletionListener onCompletionListener) {
        if (isPlaying) {
            LogUtil.e("playRecord >>> 正在播放中");
            return;
        }
        mMediaPlayer = new MediaPlayer();
        Uri playUri = Uri.parse(path);
        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mMediaPlayer.setDataSource(mContext, playUri);
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    isPlaying = true;
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mMediaPlayer.release();
                    onCompletionListener.onCompletion();
                    isPlaying = false;
                }
            });
        } catch (IOException e) {
            Toast.makeText(mContext, mContext.getString(R.string.business_play_failed), Toast.LENGTH_LONG).show();
            LogUtil.e("playRecord >>> " + e.getMessage());
            e.printStackTrace();
            mMediaPlayer.release();
        }

    }

    public void stop() {
        if (isPlaying && mMediaPlayer != null) {
            isPlaying = false;
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }

    }

    public interface OnCompletionListener {
        void onCompletion();
    }
}
