package com.iflytek.cloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek's SpeechRecognizer, a device and cloud service that no registry serves. It hands on to
 * android.speech.SpeechRecognizer: startListening asks it for dictation in the language set by the "language"
 * parameter, and each partial and final text comes back to the RecognizerListener as a RecognizerResult in
 * iFlytek's JSON form. The other parameters (engine, end-point timeouts, punctuation, audio file) tune iFlytek's
 * engine and are kept only.
 */
public class SpeechRecognizer {
    private final android.speech.SpeechRecognizer recognizer;
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;
    private boolean listening;

    private SpeechRecognizer(Context context) {
        recognizer = android.speech.SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(new Relay());
    }

    /** Null until SpeechUtility.createUtility has run. The InitListener hears on the main thread. */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        SpeechRecognizer speechRecognizer = new SpeechRecognizer(context);
        final int code = android.speech.SpeechRecognizer.isRecognitionAvailable(context)
                ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_INIT_FAIL;
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(code);
                }
            });
        }
        return speechRecognizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        if (listening) {
            return ErrorCode.ERROR_ENGINE_BUSY;
        }
        this.listener = listener;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognizer.startListening(intent);
        listening = true;
        return ErrorCode.SUCCESS;
    }

    /** Stops recording; the text heard so far still comes as the final result. */
    public void stopListening() {
        recognizer.stopListening();
    }

    public void cancel() {
        listening = false;
        recognizer.cancel();
    }

    public boolean isListening() {
        return listening;
    }

    public boolean destroy() {
        listening = false;
        listener = null;
        recognizer.destroy();
        return true;
    }

    /** "zh_cn" becomes "zh-CN"; Mandarin Chinese when no language is set. */
    private String languageTag() {
        String language = parameters.get(SpeechConstant.LANGUAGE);
        if (language == null || language.isEmpty()) {
            return "zh-CN";
        }
        String[] parts = language.split("_");
        return parts.length == 2 ? parts[0] + "-" + parts[1].toUpperCase() : language;
    }

    private final class Relay implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
            if (listener != null) {
                listener.onBeginOfSpeech();
            }
        }

        /** Android's level in dB (about -2 to 10) becomes iFlytek's volume from 0 to 30. */
        @Override
        public void onRmsChanged(float rmsdB) {
            if (listener != null) {
                listener.onVolumeChanged(Math.max(0, Math.min(30, Math.round((rmsdB + 2) * 2.5f))), null);
            }
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            if (listener != null) {
                listener.onEndOfSpeech();
            }
        }

        @Override
        public void onError(int error) {
            listening = false;
            if (listener != null) {
                listener.onError(new SpeechError(error));
            }
        }

        @Override
        public void onResults(Bundle results) {
            listening = false;
            deliver(results, true);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            deliver(partialResults, false);
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
            if (listener != null) {
                listener.onEvent(eventType, 0, 0, params);
            }
        }

        private void deliver(Bundle results, boolean last) {
            ArrayList<String> texts = results == null ? null
                    : results.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
            if (listener == null || ((texts == null || texts.isEmpty()) && !last)) {
                return;
            }
            String text = texts == null || texts.isEmpty() ? "" : texts.get(0);
            listener.onResult(new RecognizerResult(1, last, text), last);
        }
    }
}
