package com.quavivia.driver.module.order.reassignment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token so the JSON array parses as List<ReassignmentType>.
 */
class ReassignmentTypesToken extends TypeToken<List<ReassignmentType>> {
    final ReassignmentTypesCallback callback;

    ReassignmentTypesToken(ReassignmentTypesCallback callback) {
        this.callback = callback;
    }
}
