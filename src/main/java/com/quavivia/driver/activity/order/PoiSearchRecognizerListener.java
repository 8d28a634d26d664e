/*
 * Handles iFlytek recognizer events for the POI search screen. Each result is passed to the
 * activity, and on an error or the last result the listening view stops and hides if the result
 * list is showing.
 */
package com.quavivia.driver.activity.order;

import android.os.Bundle;
import android.view.View;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.weltario.ToastUtils;
import com.weltario.log.Logger;

class PoiSearchRecognizerListener implements RecognizerListener {
    final PoiSearchActivity activity;

    PoiSearchRecognizerListener(PoiSearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onBeginOfSpeech() {
        Logger.info("start the voice input");
    }


    @Override
    public void onEndOfSpeech() {
        Logger.info("end the voice input");
    }


    /**
     * Shows a short "no recognition result" toast and logs the plain error description.
     */
    @Override
    public void onError(SpeechError error) {
        ToastUtils.showShort("无识别结果");
        Logger.info("error " + error.getPlainDescription(true));
        if (activity.listening != null) {
            activity.listening.stopListening();
        }
        // The listening view hides only when the result list is visible; otherwise it stays on
        // screen after stopping.
        if (activity.xRecyclerView.getVisibility() == View.VISIBLE) {
            activity.listening.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        Logger.info("the voice result" + results + "  isLast = " + isLast);
        // Every partial result reaches the activity, not just the last one.
        activity.onVoiceResult(results);
        // The listening view winds down only on the final result, so it stays active between
        // partial results.
        if (isLast) {
            if (activity.listening != null) {
                activity.listening.stopListening();
            }
            if (activity.xRecyclerView.getVisibility() == View.VISIBLE) {
                activity.listening.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
    }

}
