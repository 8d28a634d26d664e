package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class ObjectLoadCallback implements org.greenrobot.greendao.async.c {

    final AsyncDataAccess owner;

    ObjectLoadCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Passes operation.d() when operation.n() holds and null otherwise. When loadCallback is
     * unset, nothing is called.
     */
    @Override
    public void a(AsyncOperation operation) {

        if (operation.n() && owner.loadCallback != null) {
            owner.loadCallback.onObjectLoaded(operation.d());
        } else if (owner.loadCallback != null) {
            owner.loadCallback.onObjectLoaded(null);
        }
    }
}
