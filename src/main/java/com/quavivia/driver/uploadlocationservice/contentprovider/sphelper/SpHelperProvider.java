/*
 * Serves SpHelper's call() requests inside the provider's own process, so every process reads and
 * writes one SharedPreferences file through it. Only call does any work; query, getType, insert,
 * delete and update return null or 0.
 */
package com.quavivia.driver.uploadlocationservice.contentprovider.sphelper;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * The one owner of SpHelper's SharedPreferences file; SpHelper reaches it through call(). The
 * authority is the package name plus AUTHORITY_SUFFIX, as declared in the manifest.
 */
public class SpHelperProvider extends ContentProvider {

    static final String AUTHORITY_SUFFIX = ".uploadlocationservice.sphelper";
    private static final String PREFERENCES_NAME = "uploadlocationservice";

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * save stores extras' value under the key with the value's type; get answers the stored value,
     * or the default that extras carry when the key is unset.
     */
    @Override
    public synchronized Bundle call(String method, String key, Bundle extras) {
        // synchronized on the provider lets only one call run at a time, so a save's commit has
        // finished before the next get or save reads the file.
        SharedPreferences sp = getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The value's runtime type chooses the branch below; any method other than save is
        // answered as a get.
        Object value = extras.get(SpHelper.KEY_VALUE);
        if (SpHelper.METHOD_SAVE.equals(method)) {
            SharedPreferences.Editor editor = sp.edit();
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                // Strings and null land here; SharedPreferences treats putString with null as
                // removing the key.
                editor.putString(key, (String) value);
            }
            // commit writes before it returns, so the caller's call returns only after the value
            // is stored.
            editor.commit();
            return null;
        }
        Bundle result = new Bundle();
        // An unset key leaves the Bundle empty and SpHelper falls back to its own default; a
        // stored value whose type differs from the default's makes the getter throw
        // ClassCastException.
        if (sp.contains(key)) {
            if (value instanceof Integer) {
                result.putInt(SpHelper.KEY_VALUE, sp.getInt(key, (Integer) value));
            } else if (value instanceof Boolean) {
                result.putBoolean(SpHelper.KEY_VALUE, sp.getBoolean(key, (Boolean) value));
            } else if (value instanceof Long) {
                result.putLong(SpHelper.KEY_VALUE, sp.getLong(key, (Long) value));
            } else {
                result.putString(SpHelper.KEY_VALUE, sp.getString(key, (String) value));
            }
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
