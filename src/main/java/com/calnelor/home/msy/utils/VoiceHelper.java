/*
 * Watches the soft keyboard for a search screen and turns speech into text. The constructor hooks
 * up a KeyBoardHelper and forwards its open and close events to the Listener. openVioceDialog
 * shows a dialog and starts the platform SpeechRecognizer, which is created on first use and
 * reused afterwards. A result or an error closes the dialog, and any closing of the dialog cancels
 * the recognizer. releaseResource has to be called when the screen goes away, to stop the keyboard
 * watching and free the recognizer.
 */
package com.calnelor.home.msy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.calnelor.home.msy.R;

import cor.com.module.util.KeyBoardHelper;

import java.util.ArrayList;

/**
 * Voice input for a search screen: tells when the soft keyboard opens and closes (the voice button
 * shows with it), and turns speech into text through the platform's recognizer in a dialog.
 */
public class VoiceHelper {

    public interface Listener {
        void keyBoardOpen();

        void keyBoardClose();

        /** The dialog closed on a recognized text. */
        void dialogClose(String text);
    }

    private final Activity mActivity;
    private final KeyBoardHelper mKeyBoardHelper;
    /**
     * May be null or set later. Every callback checks it first, so events that arrive before
     * setListener are dropped.
     */
    private Listener mListener;
    private SpeechRecognizer mRecognizer;
    private AlertDialog mDialog;

    public VoiceHelper(Activity activity) {
        mActivity = activity;
        mKeyBoardHelper = new KeyBoardHelper(activity, false);
        mKeyBoardHelper.setOnKeyBoardStatusChangeListener(new KeyBoardHelper.OnKeyBoardStatusChangeListener() {
            @Override
            public void OnKeyBoardPop(int keyboardheight) {
                if (mListener != null) {
                    mListener.keyBoardOpen();
                }
            }

            @Override
            public void OnKeyBoardClose(int oldKeyboardheight) {
                if (mListener != null) {
                    mListener.keyBoardClose();
                }
            }

            @Override
            public void OnKeyBoardHide() {
            }
        });
        // Paired with the onDestory call in releaseResource.
        mKeyBoardHelper.onCreate();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void openVioceDialog() {
        // With no recognition service on the device there is nothing to start, so the user gets a
        // toast and no dialog opens.
        if (!SpeechRecognizer.isRecognitionAvailable(mActivity)) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.home_voice_unavailable));
            return;
        }
        // Created once and kept between dialogs. releaseResource destroys it and clears the field,
        // so the next call here makes a new one.
        if (mRecognizer == null) {
            mRecognizer = SpeechRecognizer.createSpeechRecognizer(mActivity);
            mRecognizer.setRecognitionListener(new RecognitionListener() {
                @Override
                public void onResults(Bundle results) {
                    ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                    // The dialog closes before the text is handed on, and its dismiss listener
                    // runs as part of that.
                    dismissDialog();
                    // Only the first candidate is passed on. A missing or empty list passes
                    // nothing and just closes the dialog.
                    if (texts != null && !texts.isEmpty() && mListener != null) {
                        mListener.dialogClose(texts.get(0));
                    }
                }

                @Override
                public void onError(int error) {
                    // Any recognizer error closes the dialog and shows one generic toast. This
                    // includes cases where no speech was heard.
                    dismissDialog();
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.home_voice_failed));
                }

                @Override
                public void onReadyForSpeech(Bundle params) {
                }

                @Override
                public void onBeginningOfSpeech() {
                }

                @Override
                public void onRmsChanged(float rmsdB) {
                }

                @Override
                public void onBufferReceived(byte[] buffer) {
                }

                @Override
                public void onEndOfSpeech() {
                }

                @Override
                public void onPartialResults(Bundle partialResults) {
                }

                @Override
                public void onEvent(int eventType, Bundle params) {
                }
            });
        }
        // The free-form model treats the speech as open text rather than short commands.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Cancel has no handler of its own. Cancel, or any other way of closing the dialog, goes
        // through the dismiss listener, which cancels listening.
        mDialog = new AlertDialog.Builder(mActivity)
                .setMessage(R.string.home_voice_speak)
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (mRecognizer != null) {
                            mRecognizer.cancel();
                        }
                    }
                })
                .show();
        // Starts only after the dialog is up. Each call makes a new dialog and a new listening
        // session on the same recognizer.
        mRecognizer.startListening(intent);
    }

    private void dismissDialog() {
        // Guards against a dialog that was never made or is already gone, since both the
        // recognizer callbacks and releaseResource call this.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Call when the screen is done. It closes any open dialog, stops the keyboard watching and
     * destroys the recognizer; nulling the field lets a later openVioceDialog create a fresh one.
     */
    public void releaseResource() {
        dismissDialog();
        mKeyBoardHelper.onDestory();
        if (mRecognizer != null) {
            mRecognizer.destroy();
            mRecognizer = null;
        }
    }
}
