/*
 * Captures the generic type List<Map<String, String>> at runtime through subclassing, so Gson can
 * parse JSON into that shape.
 */
package com.quavivia.driver.activity.order;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class FlowStatusTypeToken extends TypeToken<List<Map<String, String>>> {
    final OrderFlowActivity activity;

    FlowStatusTypeToken(OrderFlowActivity activity) {
        this.activity = activity;
    }
}
