package com.lanlatec.im.control.listener;

/**
 * The voice player's news for the playing row (ItemVoice): playback completed, or was stopped.
 */
public interface MediaPlayerListener {
    void onCompletion();

    void mediaPlayerStop();
}
