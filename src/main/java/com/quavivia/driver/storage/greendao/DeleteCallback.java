package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class DeleteCallback implements org.greenrobot.greendao.async.AsyncOperationListener {

    final AsyncDataAccess owner;

    DeleteCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Reports true only when operation.isCompletedSucessfully() holds. When deleteCallback is unset, no call is made.
     */
    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        if (operation.isCompletedSucessfully() && owner.deleteCallback != null) {
            owner.deleteCallback.onDeleted(true);
        } else if (owner.deleteCallback != null) {
            owner.deleteCallback.onDeleted(false);
        }
    }
}
