package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class DeleteAllCallback implements org.greenrobot.greendao.async.c {

    final AsyncDataAccess owner;

    DeleteAllCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Shares deleteCallback with single and table deletes, so the listener cannot tell which one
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
