package com.quavivia.driver.storage.greendao;

import android.content.Context;

import com.quavivia.driver.storage.greendao.db.DaoMaster;
import com.quavivia.driver.storage.greendao.db.DaoSession;

/**
 * 数据库管理者
 */

public class DatabaseManager {

    /**
     * Created on the first getInstance call.
     */
    private static DatabaseManager instance = null;

    private DaoMaster.OpenHelper helper;

    private DaoSession daoSession = null;

    private DaoMaster daoMaster;

    private DatabaseManager() {

    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }

        return instance;
    }

    /**
     * Only the first call, or the first after shutdown, opens the database. Later calls, even with
     * another name, return without effect. This must run before getDaoSession or any AsyncDataAccess is built.
     */
    public void init(Context context, String dbName) {
        if (daoMaster == null) {
            helper = new UpgradeHelper(this, context, dbName);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    /**
     * One session is shared by all callers until shutdown. Before init, daoMaster is null, so this
     * throws.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }

    private void releaseSession() {
        if (null != daoSession) {
            daoSession.clear();
            daoSession = null;
        }
    }

    private void closeHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    /**
     * The session is cleared and dropped before the helper is closed. init must run again
     * before the next getDaoSession.
     */
    public void shutdown() {
        releaseSession();
        closeHelper();
        daoMaster = null;
    }

}
