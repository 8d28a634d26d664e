/*
 * Stand-in for ActiveAndroid's Model: save() inserts the row (or updates it once it has an id).
 */
package com.activeandroid;

import android.content.ContentValues;

public abstract class Model {
    Long id;

    public final Long getId() {
        return id;
    }

    public final Long save() {
        TableInfo info = TableInfo.of(getClass());
        ContentValues values;
        try {
            values = info.toValues(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (id == null) {
            id = ActiveAndroid.getDatabase().insert(info.tableName, null, values);
        } else {
            values.put(info.idName, id);
            id = ActiveAndroid.getDatabase().replace(info.tableName, null, values);
        }
        return id;
    }
}
