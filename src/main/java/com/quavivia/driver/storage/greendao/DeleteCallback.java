package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class DeleteCallback implements org.greenrobot.greendao.async.c {

    final AsyncDataAccess owner;

    DeleteCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Reports true only when operation.n() holds. When deleteCallback is unset, no call is made.
     */
    @Override
    public void a(AsyncOperation operation) {
        if (operation.n() && owner.deleteCallback != null) {
            owner.deleteCallback.onDeleted(true);
        } else if (owner.deleteCallback != null) {
            owner.deleteCallback.onDeleted(false);
        }
    }
}
