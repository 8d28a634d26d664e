/*
 * Stand-in for ActiveAndroid's From: the table, the where clauses with their arguments (passed to
 * SQLite as parameters), the order and the limit of a Select or a Delete.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final TableInfo table;
    private final boolean delete;
    private final List<String> clauses = new ArrayList<>();
    private final List<Object> arguments = new ArrayList<>();
    private String orderBy;
    private String limit;

    From(Class<?> table, boolean delete) {
        this.table = TableInfo.of(table);
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        return and(clause, args);
    }

    public From and(String clause, Object... args) {
        clauses.add("(" + clause + ")");
        for (Object arg : args) {
            arguments.add(arg);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    /**
     * A Select gives the matching rows as models; a Delete gives an empty list once the rows are
     * gone.
     */
    public <T> List<T> execute() {
        String where = clauses.isEmpty() ? "" : " WHERE " + String.join(" AND ", clauses);
        List<T> result = new ArrayList<>();
        if (delete) {
            ActiveAndroid.getDatabase().execSQL("DELETE FROM " + table.tableName + where, arguments.toArray());
            return result;
        }
        String sql = "SELECT * FROM " + table.tableName + where
                + (orderBy != null ? " ORDER BY " + orderBy : "")
                + (limit != null ? " LIMIT " + limit : "");
        String[] args = new String[arguments.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = arguments.get(i) == null ? null : arguments.get(i).toString();
        }
        try (Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                result.add(table.<T>fromCursor(cursor));
            }
        }
        return result;
    }
}
