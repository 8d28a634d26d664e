/*
 * Static JSON helpers: each method passes its arguments straight to the one Gson held in
 * AppGlobals, so every caller shares that instance's configuration.
 */
package com.weltario;

import java.lang.reflect.Type;

/** Static JSON helpers over the application's shared Gson. */
public final class GsonUtil {

    private GsonUtil() {
    }

    /**
     * The Type overload serves generic targets, such as a parameterized list, that a Class cannot
     * describe.
     */
    public static <T> T fromJson(String json, Type type) {
        return AppGlobals.gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return AppGlobals.gson.fromJson(json, type);
    }

    public static String toJson(Object src) {
        return AppGlobals.gson.toJson(src);
    }
}
