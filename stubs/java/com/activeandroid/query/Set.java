/*
 * Stand-in for ActiveAndroid's Set: the SET and WHERE parts of an Update; the values go to SQLite
 * as parameters.
 */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Set {
    private final TableInfo table;
    private final String set;
    private final List<Object> arguments = new ArrayList<>();
    private String where;

    Set(Class<?> table, String set, Object... args) {
        this.table = TableInfo.of(table);
        this.set = set;
        arguments.addAll(Arrays.asList(args));
    }

    public Set where(String where, Object... args) {
        this.where = where;
        arguments.addAll(Arrays.asList(args));
        return this;
    }

    public void execute() {
        ActiveAndroid.getDatabase().execSQL("UPDATE " + table.tableName + " SET " + set
                + (where != null ? " WHERE " + where : ""), arguments.toArray());
    }
}
