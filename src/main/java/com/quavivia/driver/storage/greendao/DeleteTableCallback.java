/*
 * Reports the deleteTableAsync outcome to the owner's deleteCallback: true when every row was
 * removed, false otherwise, and no call when deleteCallback is unset.
 */
package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class DeleteTableCallback implements org.greenrobot.greendao.async.AsyncOperationListener {

    final AsyncDataAccess owner;

    DeleteTableCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        if (operation.isCompletedSucessfully() && owner.deleteCallback != null) {
            owner.deleteCallback.onDeleted(true);
        } else if (owner.deleteCallback != null) {
            owner.deleteCallback.onDeleted(false);
        }
    }
}
