/*
 * Subclassing TypeToken keeps the Map<String, String> type argument at runtime, so
 * ApplyChangeCallback can parse its JSON into a string map.
 */
package com.quavivia.driver.activity.order;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ApplyChangeMapTypeToken extends TypeToken<Map<String, String>> {
    final ApplyChangeCallback callback;
    
    ApplyChangeMapTypeToken(ApplyChangeCallback callback) {
        this.callback = callback;
    }
}
