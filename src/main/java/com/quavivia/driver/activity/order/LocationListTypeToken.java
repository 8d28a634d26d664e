/*
 * Keeps the List<Map<String, String>> type argument at runtime, so Gson can parse a JSON array of
 * string-valued objects for the order flow activity.
 */
package com.quavivia.driver.activity.order;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class LocationListTypeToken extends TypeToken<List<Map<String, String>>> {
    final OrderFlowActivity activity;
    
    LocationListTypeToken(OrderFlowActivity activity) {
        this.activity = activity;
    }
}
