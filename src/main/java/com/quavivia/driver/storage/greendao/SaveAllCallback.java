/*
 * Reports the saveAllAsync outcome to the owner's saveCallback: true when the insert-or-replace
 * transaction succeeded, false otherwise, and no call when it is unset.
 */
package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class SaveAllCallback implements org.greenrobot.greendao.async.AsyncOperationListener {

    final AsyncDataAccess owner;

    SaveAllCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        if (operation.isCompletedSucessfully() && owner.saveCallback != null) {
            owner.saveCallback.onSaved(true);
        } else if (owner.saveCallback != null) {
            owner.saveCallback.onSaved(false);
        }
    }
}
