/*
 * Gives Gson the Map<String, String> type for parsing the apply-check response data.
 */
package com.quavivia.driver.module.order.reassignment;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ApplyCheckToken extends TypeToken<Map<String, String>> {
    final ApplyCheckCallback callback;

    ApplyCheckToken(ApplyCheckCallback callback) {
        this.callback = callback;
    }
}
