/*
 * Connects press and release on the listening view to voice input, as in push-to-talk.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.widget.PoiSearchListeningView;

class PoiSearchListeningCallback implements PoiSearchListeningView.OnListeningListener{
    final PoiSearchActivity activity;

    PoiSearchListeningCallback(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPress() {
        // The view's listening state starts before recognition so the two stay in step.
        activity.listening.startListening();
        activity.startVoiceInput();
    }

    @Override
    public void onRelease() {
        // Release stops both the view state and recognition, in the same order as the press.
        activity.listening.stopListening();
        activity.stopVoiceInput();
    }
}
