/*
 * Opens the database for DatabaseManager and handles schema changes. A higher new version keeps
 * the SystemMsg table's shared columns through SchemaMigrator, and tables of other DAOs come back
 * empty. Otherwise every table is dropped and recreated empty.
 */
package com.quavivia.driver.storage.greendao;

import android.content.Context;

import com.quavivia.driver.storage.greendao.db.DaoMaster;
import com.quavivia.driver.storage.greendao.db.SystemMsgDao;

class UpgradeHelper extends DaoMaster.OpenHelper {

    final DatabaseManager manager;

    UpgradeHelper(DatabaseManager manager, Context context, String name) {
        super(context, name);
        this.manager = manager;
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {

        if (newVersion > oldVersion) {
            SchemaMigrator.getInstance().migrate(db, SystemMsgDao.class);
        } else {
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
