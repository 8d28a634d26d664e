/*
 * Keeps the Map<String, String> type argument at runtime, so ReassignmentApplyCallback can have
 * Gson parse its JSON data into a string map.
 */
package com.quavivia.driver.activity.order;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ReassignmentMapTypeToken extends TypeToken<Map<String, String>> {
    final ReassignmentApplyCallback owner;
    
    ReassignmentMapTypeToken(ReassignmentApplyCallback owner) {
        this.owner = owner;
    }
}
