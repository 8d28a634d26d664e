package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class LoadResultCallback implements org.greenrobot.greendao.async.AsyncOperationListener {

    final AsyncDataAccess owner;

    LoadResultCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Passes operation.getResult() as is, which may be null. loadCallback has no null check, so it must be
     * set before the load finishes.
     */
    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        Object o = operation.getResult();
        owner.loadCallback.onObjectLoaded(o);
    }
}
