package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class DeleteTableCallback implements org.greenrobot.greendao.async.c {

    final AsyncDataAccess owner;

    DeleteTableCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Shares deleteCallback with single and list deletes, so the listener cannot tell which one
     * finished.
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
