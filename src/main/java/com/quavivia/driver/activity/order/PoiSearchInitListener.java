/*
 * Receives the init result of the iFlytek speech recognizer and only logs it; a failed init is
 * logged, not retried.
 */
package com.quavivia.driver.activity.order;

import com.iflytek.cloud.InitListener;
import com.weltario.log.Logger;

class PoiSearchInitListener implements InitListener {
    final PoiSearchActivity activity;

    PoiSearchInitListener(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int code) {
        Logger.info("speechrecognizer init code = " + code);
        // A code of 0 means success; any other value adds the failure line after the raw code.
        if (code != 0) {
            Logger.info("SpeechRecognizer init fail");
        }
    }
}
