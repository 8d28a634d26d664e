/*
 * Runs greenDAO queries, saves, updates and deletes on async sessions. Each call opens its own
 * AsyncSession and registers one of the callback classes, bound to this object, as its main-thread
 * listener. Those listeners read the CallbackHolder fields only when the operation completes, so a
 * listener may be set after the call but must be set before it finishes. deleteByKey, deleteByKeys
 * and rawQuery run synchronously on the caller's thread.
 */
package com.quavivia.driver.storage.greendao;

import com.quavivia.driver.storage.greendao.db.DaoSession;

import java.util.List;

/**
 * 异步操作数据接口
 */

public class AsyncDataAccess<T> extends CallbackHolder {

    /**
     * The process-wide manager; the constructor asks it for the session.
     */
    private DatabaseManager databaseManager;
    /**
     * DatabaseManager caches one session, so every instance shares it; UpdateRunnable and
     * InsertAllRunnable reach it through this field.
     */
    public DaoSession daoSession;

    /**
     * 构造函数，要保证调用前，{@code DatabaseManager#init(Context, String)} 已调用
     */
    public AsyncDataAccess() {
        databaseManager = DatabaseManager.getInstance();
        databaseManager.getDaoMaster();
        daoSession = databaseManager.getDaoSession();
    }

    /**
     * Builds a query from one condition and runs it as queryUnique; ObjectLoadCallback delivers
     * the entity, or null on failure, to loadCallback.
     */
    public <T> void queryAsync(Class entityClass, org.greenrobot.greendao.query.WhereCondition query) {
        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new ObjectLoadCallback(this));
        asyncSession.queryUnique(daoSession.queryBuilder(entityClass).where(query).build());
    }

    /**
     * Runs on the caller's thread; the entity list from queryRaw is cast unchecked to T.
     */
    public T rawQuery(Class entityClass, String sql, String[] args) {
        return (T) daoSession.getDao(entityClass).queryRaw(sql, args);
    }

    /**
     * Runs a prebuilt query for one entity; LoadResultCallback passes the result to loadCallback
     * without a success check.
     */
    public void loadAsync(Class entityClass, org.greenrobot.greendao.query.Query<T> query) {
        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new LoadResultCallback(this));
        asyncSession.queryUnique(query);
    }

    /**
     * A null query loads every row of entityClass; otherwise the query's rows are listed. Both
     * results go to listCallback.
     */
    public void loadAllAsync(Class entityClass, org.greenrobot.greendao.query.Query<T> query) {
        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new LoadAllCallback(this));
        if (query == null) {
            asyncSession.loadAll(entityClass);
        } else {
            asyncSession.queryList(query);
        }
    }

    public void deleteAsync(T object) {
        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new DeleteCallback(this));
        asyncSession.delete(object);
    }

    /**
     * Deletes the whole list in one transaction.
     */
    public void deleteAllAsync(Class entityClass, List<T> list) {
        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new DeleteAllCallback(this));
        asyncSession.deleteInTx(entityClass, list);
    }

    /**
     * Synchronous; the key is boxed to a Long and passed as Object to the raw AbstractDao.
     */
    public void deleteByKey(Class entityClass, long key) {
        ((org.greenrobot.greendao.AbstractDao) daoSession.getDao(entityClass)).deleteByKey((Object) key);
    }

    /**
     * Synchronous single transaction with no listener.
     */
    public void deleteByKeys(Class entityClass, List<Long> keys) {
        daoSession.getDao(entityClass).deleteByKeyInTx(keys);
    }

    /**
     * Removes every row of the entity's table; the table itself stays.
     */
    public void deleteTableAsync(Class entityClass) {
        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new DeleteTableCallback(this));
        asyncSession.deleteAll(entityClass);
    }

    public void updateAsync(T object) {
        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new UpdateCallback(this));
        // UpdateRunnable does the update inside runInTx, so UpdateCallback reports on the whole
        // transaction.
        asyncSession.runInTx(new UpdateRunnable(this, object));
    }

    public <T> void insertAllAsync(List<T> items) {
        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new InsertAllCallback(this));
        // Every insert runs in one transaction; the outcome is reported to updateCallback.
        asyncSession.runInTx(new InsertAllRunnable(this, items));
    }

    public <T> void saveAsync(T object) {
        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new SaveCallback(this));
        // insertOrReplace overwrites a row that has the same key.
        asyncSession.insertOrReplace(object);
    }

    public <T> void saveAllAsync(Class entityClass, List<T> list) {

        org.greenrobot.greendao.async.AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new SaveAllCallback(this));
        asyncSession.insertOrReplaceInTx(entityClass, list);
    }
}
