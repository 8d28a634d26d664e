package com.quavivia.driver.storage.greendao;

import com.quavivia.driver.storage.greendao.db.DaoSession;

import java.util.List;

/**
 * 异步操作数据接口
 */

public class AsyncDataAccess<T> extends CallbackHolder {

    /**
     * Each async method starts a new async session and hands it the matching callback before the
     * operation itself.
     */
    private DatabaseManager databaseManager;
    public DaoSession daoSession;

    /**
     * 构造函数，要保证调用前，{@code DatabaseManager#init(Context, String)} 已调用
     */
    public AsyncDataAccess() {
        databaseManager = DatabaseManager.getInstance();
        databaseManager.getDaoMaster();
        // Shared session from DatabaseManager. If init has not run, getDaoSession throws on a null
        // daoMaster.
        daoSession = databaseManager.getDaoSession();
    }

    /**
     * The result goes to loadCallback through ObjectLoadCallback.
     */
    public <T> void queryAsync(Class entityClass, org.greenrobot.greendao.e.q query) {
        org.greenrobot.greendao.async.d asyncSession = daoSession.startAsyncSession();
        asyncSession.b(new ObjectLoadCallback(this));
        asyncSession.b(daoSession.queryBuilder(entityClass).a(query).c());
    }

    /**
     * Runs synchronously on the caller's thread. The cast to T is unchecked.
     */
    public T rawQuery(Class entityClass, String sql, String[] args) {
        return (T) daoSession.getDao(entityClass).a(sql, args);
    }

    /**
     * entityClass is not used. The result goes to loadCallback through LoadResultCallback.
     */
    public void loadAsync(Class entityClass, org.greenrobot.greendao.e.m<T> query) {
        org.greenrobot.greendao.async.d asyncSession = daoSession.startAsyncSession();
        asyncSession.b(new LoadResultCallback(this));
        asyncSession.b(query);
    }

    /**
     * A null query loads the whole entityClass; otherwise the query is used. The result goes to
     * listCallback.
     */
    public void loadAllAsync(Class entityClass, org.greenrobot.greendao.e.m<T> query) {
        org.greenrobot.greendao.async.d asyncSession = daoSession.startAsyncSession();
        asyncSession.b(new LoadAllCallback(this));
        if (query == null) {
            asyncSession.b(entityClass);
        } else {
            asyncSession.a(query);
        }
    }

    public void deleteAsync(T object) {
        org.greenrobot.greendao.async.d asyncSession = daoSession.startAsyncSession();
        asyncSession.b(new DeleteCallback(this));
        asyncSession.d(object);
    }

    public void deleteAllAsync(Class entityClass, List<T> list) {
        org.greenrobot.greendao.async.d asyncSession = daoSession.startAsyncSession();
        asyncSession.b(new DeleteAllCallback(this));
        asyncSession.d(entityClass, list);
    }

    /**
     * Synchronous, with no callback. The key is boxed to Long first.
     */
    public void deleteByKey(Class entityClass, long key) {
        ((org.greenrobot.greendao.a_2) daoSession.getDao(entityClass)).j((Object) key);
    }

    /**
     * Synchronous, with no callback.
     */
    public void deleteByKeys(Class entityClass, List<Long> keys) {
        daoSession.getDao(entityClass).e(keys);
    }

    public void deleteTableAsync(Class entityClass) {
        org.greenrobot.greendao.async.d asyncSession = daoSession.startAsyncSession();
        asyncSession.b(new DeleteTableCallback(this));
        asyncSession.a(entityClass);
    }

    /**
     * UpdateRunnable does the work, and the outcome goes to updateCallback.
     */
    public void updateAsync(T object) {
        org.greenrobot.greendao.async.d asyncSession = daoSession.startAsyncSession();
        asyncSession.b(new UpdateCallback(this));
        asyncSession.a(new UpdateRunnable(this, object));
    }

    /**
     * Items are inserted one by one by InsertAllRunnable. The outcome goes to updateCallback, not
     * saveCallback.
     */
    public <T> void insertAllAsync(List<T> items) {
        org.greenrobot.greendao.async.d asyncSession = daoSession.startAsyncSession();
        asyncSession.b(new InsertAllCallback(this));
        asyncSession.a(new InsertAllRunnable(this, items));
    }

    public <T> void saveAsync(T object) {
        org.greenrobot.greendao.async.d asyncSession = daoSession.startAsyncSession();
        asyncSession.b(new SaveCallback(this));
        asyncSession.c(object);
    }

    public <T> void saveAllAsync(Class entityClass, List<T> list) {

        org.greenrobot.greendao.async.d asyncSession = daoSession.startAsyncSession();
        asyncSession.b(new SaveAllCallback(this));
        asyncSession.c(entityClass, list);
    }
}
