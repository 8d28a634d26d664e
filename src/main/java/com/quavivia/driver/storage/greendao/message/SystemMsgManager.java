/*
 * Keeps system messages in the greenDAO table behind SystemMsgDao. hasUnread and markAllRead, and
 * the query inside deleteExpired, run on the calling thread. Inserts, updates, deletes and page
 * loads go to the inherited ...Async methods of AsyncDataAccess, whose outcomes reach the listener
 * and callback set through setUpdateListener and setObjectCallback.
 */
package com.quavivia.driver.storage.greendao.message;

import com.quavivia.driver.storage.greendao.AsyncDataAccess;
import com.quavivia.driver.storage.greendao.Callbacks;
import com.quavivia.driver.storage.greendao.db.SystemMsgDao;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.Collections;
import java.util.List;

/**
 * 系统消息数据管理: unread messages come first, newest first within each group.
 */
public class SystemMsgManager extends AsyncDataAccess<SystemMsg> {

    /**
     * Rows per page; loadPage callers move offset by this much, so the third page starts at offset
     * 40.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Messages dispatched longer ago than this are deleted when the list opens.
     */
    private static final long EXPIRED_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private final SystemMsgDao dao;

    public SystemMsgManager() {
        dao = daoSession.getSystemMsgDao();
    }

    public void setUpdateListener(Callbacks.UpdateListener listener) {
        setUpdateCallback(listener);
    }

    public void setObjectCallback(Callbacks.ObjectResultListener<SystemMsg> callback) {
        setLoadCallback(callback);
    }

    /**
     * A message without an id is inserted; otherwise its row is updated. Either way the outcome
     * goes to the update listener.
     */
    public void update(SystemMsg msg) {
        if (msg.getId() == null) {
            insertAllAsync(Collections.singletonList(msg));
        } else {
            updateAsync(msg);
        }
    }

    public boolean hasUnread() {
        return dao.queryBuilder().where(SystemMsgDao.Properties.Read.eq(false)).count() > 0;
    }

    public void deleteExpired() {
        // EXPIRED_MILLIS is 604800000, so the limit is exactly seven days before now.
        long limit = System.currentTimeMillis() - EXPIRED_MILLIS;
        // dispatchTime is a text column, so CAST makes the comparison numeric; a NULL dispatch
        // time compares as NULL and is kept.
        List<SystemMsg> expired = dao.queryBuilder()
                .where(new WhereCondition.StringCondition("CAST(" + SystemMsgDao.Properties.DispatchTime.columnName + " AS INTEGER) < ?", limit))
                .list();
        deleteAllAsync(SystemMsg.class, expired);
    }

    public void loadPage(int offset) {
        // Sorting Read ascending puts false before true; offset and limit then cut one page out of
        // that order.
        loadAllAsync(SystemMsg.class, dao.queryBuilder()
                .orderAsc(SystemMsgDao.Properties.Read)
                .orderDesc(SystemMsgDao.Properties.Id)
                .offset(offset)
                .limit(PAGE_SIZE)
                .build());
    }

    public void loadLatest() {
        // Only the highest id, read or not, which under autoincrement is the most recently
        // inserted row.
        loadAsync(SystemMsg.class, dao.queryBuilder()
                .orderDesc(SystemMsgDao.Properties.Id)
                .limit(1)
                .build());
    }

    public void markAllRead() {
        List<SystemMsg> unread = dao.queryBuilder().where(SystemMsgDao.Properties.Read.eq(false)).list();
        for (SystemMsg msg : unread) {
            msg.setRead(true);
        }
        // Writes every row in one transaction straight through the DAO, so the update listener
        // hears nothing of it; with no unread rows nothing is written.
        dao.updateInTx(unread);
    }
}
