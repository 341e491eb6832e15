/*
 * Runs one speech recognition and then closes. onCreate starts the platform recognizer for a
 * result. onActivityResult wraps the first recognised text in JSON for the static listener and
 * then finishes.
 */
package com.selvono.access.js.voice;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Speech to text for the page (Cloundvolfunc.cloundVol): the platform's recognizer listens, and
 * the text heard goes to the listener as {"text": ...}.
 */
public class VoiceActivity extends Activity {

    public interface OnResultListener {
        void onResult(String json);
    }

    /** Told the text of the next recognition. */
    public static OnResultListener listener;

    /**
     * Matched in onActivityResult so that only the recognizer's answer is handled.
     */
    private static final int REQUEST_SPEECH = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, REQUEST_SPEECH);
        } catch (ActivityNotFoundException e) {
            // When no app on the device handles recognition, a toast is shown and the screen
            // closes without calling the listener.
            Toast.makeText(this, "没有可用的语音识别", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recognition, an empty result or an unset listener ends here without a call,
        // so the page gets no answer.
        if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK && data != null && listener != null) {
            ArrayList<String> texts = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            JSONObject json = new JSONObject();
            try {
                // Only the first entry, the best match, is sent. A missing or empty list sends an
                // empty text.
                json.put("text", texts == null || texts.isEmpty() ? "" : texts.get(0));
            } catch (Exception ignored) {
            }
            listener.onResult(json.toString());
        }
        // Finishing on every result keeps this empty screen from staying over the page once the
        // recognizer returns.
        finish();
    }
}
