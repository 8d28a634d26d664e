/*
 * Stand-in for ActiveAndroid's content.ContentProvider: a manifest provider that initializes
 * ActiveAndroid from getConfiguration() when the process starts, and serves the model tables as
 * content://AUTHORITY/TABLE[/ID].
 */
package com.activeandroid.content;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;

import java.util.List;

public abstract class ContentProvider extends android.content.ContentProvider {

    @Override
    public boolean onCreate() {
        ActiveAndroid.initialize(getConfiguration());
        return true;
    }

    protected Configuration getConfiguration() {
        return new Configuration.Builder(getContext()).create();
    }

    protected String getAuthority() {
        return getContext().getPackageName();
    }

    @Override
    public String getType(Uri uri) {
        String kind = uri.getPathSegments().size() > 1 ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/";
        return kind + getAuthority() + "." + table(uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db().query(table(uri), projection, where(uri, selection), args(uri, selectionArgs),
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db().insert(table(uri), null, values);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db().update(table(uri), values, where(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db().delete(table(uri), where(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static SQLiteDatabase db() {
        return ActiveAndroid.getDatabase();
    }

    private String table(Uri uri) {
        if (!getAuthority().equals(uri.getAuthority()) || uri.getPathSegments().isEmpty()) {
            throw new IllegalArgumentException("unknown uri " + uri);
        }
        return uri.getPathSegments().get(0);
    }

    /** A uri that ends in an id narrows the selection to that row. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        return selection == null || selection.isEmpty() ? "_rowid_ = ?" : "(" + selection + ") AND _rowid_ = ?";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            return selectionArgs;
        }
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[n + 1];
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, args, 0, n);
        }
        args[n] = segments.get(1);
        return args;
    }
}
