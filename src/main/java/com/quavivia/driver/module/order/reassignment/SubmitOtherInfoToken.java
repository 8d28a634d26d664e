/*
 * Gives Gson the Map<String, String> type for parsing the submission response into its isOk and
 * reason entries.
 */
package com.quavivia.driver.module.order.reassignment;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class SubmitOtherInfoToken extends TypeToken<Map<String, String>> {
    final SubmitOtherInfoCallback callback;

    SubmitOtherInfoToken(SubmitOtherInfoCallback callback) {
        this.callback = callback;
    }
}
