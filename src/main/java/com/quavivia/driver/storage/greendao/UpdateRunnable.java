/*
 * Updates one entity through the owner's shared DaoSession when updateAsync runs it inside a
 * transaction.
 */
package com.quavivia.driver.storage.greendao;

class UpdateRunnable implements Runnable {

    final AsyncDataAccess owner;

    final Object item;

    UpdateRunnable(AsyncDataAccess owner, Object item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        owner.daoSession.update(item);
    }
}
