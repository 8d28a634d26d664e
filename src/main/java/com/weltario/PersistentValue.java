/*
 * Stores typed values as JSON in a private SharedPreferences file, with a process-wide in-memory
 * map in front. The static save, load and remove methods keep the map and the preferences in step
 * under the class lock. Each instance binds one key and class, with the key defaulting to the
 * class's full name. get returns a deep clone, so edits to the result do not reach the cached
 * object.
 */
package com.weltario;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class PersistentValue<T> {
    private String key;
    private Class<T> valueClass;

    private static final HashMap<String, Object> memoryCache = new HashMap<>();
    private static final Application app = BaseApplication.getInstance();
    private static final SharedPreferences prefs = app.getSharedPreferences("json", Context.MODE_PRIVATE);

    public PersistentValue(Class<T> valueClass) {
        this(valueClass, valueClass.getName());
    }

    public PersistentValue(Class<T> valueClass, String key) {
        this.valueClass = valueClass;
        this.key = key;
    }

    @SuppressWarnings("WeakerAccess")
    public synchronized static void save(String key, Object obj) {
        // Null values are ignored, so a key cannot be set to null. Use remove or clear instead.
        if (obj == null) {
            return;
        }

        memoryCache.put(key, obj);
        // The map is updated at once, while apply writes the JSON to disk asynchronously.
        prefs.edit().putString(key, AppGlobals.gson.toJson(obj)).apply();
    }

    @SuppressWarnings("WeakerAccess")
    public synchronized static <T> T  load(String key, Class<T> valueClass) {
        Object obj = memoryCache.get(key);

        if (obj == null) {
            // A missing key reads as "", which Gson turns into null. That null is cached, so each
            // later load for that key reads the preferences again.
            obj = AppGlobals.gson.fromJson(prefs.getString(key, ""), valueClass);
            memoryCache.put(key, obj);
        }

        return (T)obj;
    }

    @SuppressWarnings("WeakerAccess")
    public synchronized static void remove(String key) {
        memoryCache.remove(key);
        prefs.edit().remove(key).apply();
    }

    public boolean exists() {
        // Checks the preferences only, not the memory cache.
        return prefs.contains(key);
    }

    public T get() {
        T obj = load(key, valueClass);

        return AppGlobals.cloner.deepClone(obj);
    }

    public void set(T obj){
        if (obj == null) {
            return;
        }

        save(key, obj);
    }

    public void clear() {
        remove(key);
    }
}
