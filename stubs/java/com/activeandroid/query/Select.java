/*
 * Stand-in for ActiveAndroid's Select: new Select().from(Model.class)... reads rows as models.
 */
package com.activeandroid.query;

public final class Select {
    public From from(Class<?> table) {
        return new From(table, false);
    }
}
