/*
 * Carries table data across a greenDAO schema change. For each DAO passed in, migrate copies the
 * columns that exist both in the old table and in the new entity into a TABLE_TEMP copy. It then
 * drops and recreates every table from the current schema, copies those columns back and drops the
 * temp tables. Column lists come from getColumnNames, which reads a table's header through a
 * one-row SELECT. Tables not passed to migrate come back empty.
 */
package com.quavivia.driver.storage.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import com.quavivia.driver.storage.greendao.db.DaoMaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *<p>GreenDao的数据库版本升级帮助类</p>
 * <p>
 * <p>It migrates the table columns if it follows the criteria:
 * <p> - The column exists in the 'old' table and in the 'new' table schema
 */
public class SchemaMigrator {

    private static SchemaMigrator instance;
    /**
     * Prefix of the message sqlTypeOf throws for a property class it can't map.
     */
    private static final String MIGRATION_MISMATCH_MESSAGE = "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS";

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    static SchemaMigrator getInstance() {
        if (instance == null) {
            instance = new SchemaMigrator();
        }
        return instance;
    }

    @SafeVarargs
    final void migrate(org.greenrobot.greendao.database.Database db, Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>... daoClasses) {

        // Must run first, because dropAllTables destroys the old tables the data is copied from.
        createTempTables(db, daoClasses);
        // With true, the drop uses IF EXISTS, so a missing table doesn't fail; it drops every
        // table in the schema, not only the ones given.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);

        // Runs after the create step, so the copy goes into the new table layout.
        restoreTables(db, daoClasses);
    }

    /**
     * 创建临时表并拷贝旧表数据到临时表
     */
    @SafeVarargs
    private final void createTempTables(org.greenrobot.greendao.database.Database db, Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>... daoClasses) {

        for (Class cls : daoClasses) {

            // Get table
            org.greenrobot.greendao.internal.DaoConfig daoConfig = new org.greenrobot.greendao.internal.DaoConfig(db, cls);
            String tableName = daoConfig.tablename;

            // For example, table NOTE gets the copy NOTE_TEMP.
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();

            // Create new temp
            StringBuilder createTableStmt = new StringBuilder();
            createTableStmt.append("CREATE TABLE ").append(tempTableName).append(" (");
            String divider = "";

            // Keeps a new-entity property only if the old table has that column; newly added
            // columns are left out.
            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;

                // The header is read again for each property; if the old table is missing, the
                // list is empty and nothing is kept.
                if (getColumnNames(db, tableName).contains(columnName)) {
                    properties.add(columnName);
                    String type = null;
                    try {
                        type = sqlTypeOf(daoConfig.properties[j].type);
                    } catch (Exception exception) {
                    }

                    createTableStmt.append(divider).append(columnName).append(" ").append(type);

                    if (daoConfig.properties[j].primaryKey) {
                        createTableStmt.append(" PRIMARY KEY");
                    }

                    // After the first kept column the divider is a comma; columns _id and TITLE
                    // give CREATE TABLE NOTE_TEMP (_id INTEGER PRIMARY KEY,TITLE TEXT);
                    divider = ",";
                }

            }

            // No shared column means no temp table; restoreTables then finds no columns in it and
            // skips this DAO too.
            if (properties.isEmpty()) {
                continue;
            }

            createTableStmt.append(");");
            db.execSQL(createTableStmt.toString());

            StringBuilder insertTableStmt = new StringBuilder();

            // Copies every row of the shared columns in one statement, e.g. INSERT INTO NOTE_TEMP
            // (_id,TITLE) SELECT _id,TITLE FROM NOTE;
            insertTableStmt.append("INSERT INTO ").append(tempTableName).append(" (");
            insertTableStmt.append(TextUtils.join(",", properties));
            insertTableStmt.append(") SELECT ");
            insertTableStmt.append(TextUtils.join(",", properties));
            insertTableStmt.append(" FROM ").append(tableName).append(";");

            // Migrate data
            db.execSQL(insertTableStmt.toString());
        }
    }

    /**
     * 将临时表数据拷贝回新表并删除临时表
     */
    @SafeVarargs
    private final void restoreTables(org.greenrobot.greendao.database.Database db, Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>... daoClasses) {

        for (Class cls : daoClasses) {

            org.greenrobot.greendao.internal.DaoConfig daoConfig = new org.greenrobot.greendao.internal.DaoConfig(db, cls);
            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            List<String> properties = new ArrayList<>();

            // Columns are the new entity's properties found in the temp table, so columns the new
            // entity removed are not restored.
            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;

                if (getColumnNames(db, tempTableName).contains(columnName)) {
                    properties.add(columnName);
                }
            }

            // A DAO without a temp table lands here with no columns, and its new table stays
            // empty.
            if (properties.isEmpty()) {
                continue;
            }

            String insertTableStringBuilder = "INSERT INTO " + tableName + " (" +
                    TextUtils.join(",", properties) +
                    ") SELECT " +
                    TextUtils.join(",", properties) +
                    " FROM " + tempTableName + ";";
            // Columns not listed take their default or NULL in the new table.
            db.execSQL(insertTableStringBuilder);
            // Dropping the temp table lets a later migrate create it again under the same name.
            db.execSQL("DROP TABLE " + tempTableName);
        }
    }

    /**
     * Maps String to TEXT, Long, Integer or long to INTEGER, and Boolean to BOOLEAN; any other
     * class throws with a message naming the class.
     */
    private String sqlTypeOf(Class<?> cls) throws Exception {
        String sqlType = "";

        if (cls.equals(String.class)) {
            sqlType = "TEXT";
        } else if (cls.equals(Long.class) || cls.equals(Integer.class) || cls.equals(long.class)) {
            sqlType = "INTEGER";
        } else if (cls.equals(Boolean.class)) {
            sqlType = "BOOLEAN";
        } else {
            throw new Exception(MIGRATION_MISMATCH_MESSAGE + " - Class: " + cls.toString());
        }

        return sqlType;
    }

    /**
     * The header of a one-row SELECT gives the column names even when the table is empty. On an
     * exception, such as a missing table, the trace is printed and an empty list is returned; the
     * cursor is closed in finally either way.
     */
    private static List<String> getColumnNames(org.greenrobot.greendao.database.Database db, String tableName) {
        Cursor cursor = null;
        ArrayList columnNames = new ArrayList();

        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1" , null);
            if (cursor != null) {
                columnNames = new ArrayList(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return columnNames;
    }
}
