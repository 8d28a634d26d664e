/*
 * Gives Gson the Map<String, String> type for reading the pic value from the upload response.
 */
package com.quavivia.driver.module.order.reassignment;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class UploadPicToken extends TypeToken<Map<String, String>> {
    final UploadPicCallback callback;

    UploadPicToken(UploadPicCallback callback) {
        this.callback = callback;
    }
}
