/*
 * Gives Gson the List<OrderConflictItem> type for parsing the conflict-order list returned by the
 * server.
 */
package com.quavivia.driver.module.order.reassignment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ConflictOrderListToken extends TypeToken<List<OrderConflictItem>> {
    final ConflictOrdersCallback callback;

    ConflictOrderListToken(ConflictOrdersCallback callback) {
        this.callback = callback;
    }
}
