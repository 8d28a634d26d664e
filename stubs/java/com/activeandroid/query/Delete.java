/*
 * Stand-in for ActiveAndroid's Delete: new Delete().from(Model.class)... deletes rows.
 */
package com.activeandroid.query;

public final class Delete {
    public From from(Class<?> table) {
        return new From(table, true);
    }
}
