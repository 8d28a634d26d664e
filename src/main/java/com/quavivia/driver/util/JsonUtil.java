/*
 * Thin wrappers that send JSON conversion through the shared Gson instance. A JSONObject is turned
 * back into text before it is mapped to a class.
 */
package com.quavivia.driver.util;

import com.weltario.AppGlobals;

import org.json.JSONObject;

public class JsonUtil {
    public static <T> T fromJson(Class<T> classOfT, JSONObject src) {
        return AppGlobals.gson.fromJson(src.toString(), classOfT);
    }

    public static String toJson(Object src) {
        return AppGlobals.gson.toJson(src);
    }

}
