package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class LoadResultCallback implements org.greenrobot.greendao.async.c {

    final AsyncDataAccess owner;

    LoadResultCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Passes operation.d() as is, which may be null. loadCallback has no null check, so it must be
     * set before the load finishes.
     */
    @Override
    public void a(AsyncOperation operation) {
        Object o = operation.d();
        owner.loadCallback.onObjectLoaded(o);
    }
}
