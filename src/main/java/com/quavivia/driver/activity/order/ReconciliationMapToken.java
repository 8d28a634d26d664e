/*
 * Gives Gson the type Map<String,String> through its generic superclass; the owner field is only
 * stored.
 */
package com.quavivia.driver.activity.order;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ReconciliationMapToken extends TypeToken<Map<String,String>> {
    final LookReconciliationCallback owner ;

    ReconciliationMapToken(LookReconciliationCallback owner) {
       this.owner = owner;
    }
}
