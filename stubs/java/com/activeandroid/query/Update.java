/*
 * Stand-in for ActiveAndroid's Update: new Update(Model.class).set("col = ?", value).where(...).
 */
package com.activeandroid.query;

public final class Update {
    private final Class<?> table;

    public Update(Class<?> table) {
        this.table = table;
    }

    public Set set(String set, Object... args) {
        return new Set(table, set, args);
    }
}
