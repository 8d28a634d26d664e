/*
 * Inserts each item through the owner's shared DaoSession; insertAllAsync runs it in one
 * transaction for the whole list.
 */
package com.quavivia.driver.storage.greendao;

import java.util.List;

class InsertAllRunnable implements Runnable {
    final AsyncDataAccess owner;
    final List items;

    InsertAllRunnable(AsyncDataAccess owner,List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        for (Object item : items) {
            owner.daoSession.insert(item);
        }
    }
}
