/*
 * Reports the insertAllAsync outcome to the owner's updateCallback, not its saveCallback: true
 * when the insert transaction succeeded, false otherwise, and no call when it is unset.
 */
package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class InsertAllCallback implements org.greenrobot.greendao.async.AsyncOperationListener {

    final AsyncDataAccess owner;

    InsertAllCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        if (operation.isCompletedSucessfully() && owner.updateCallback != null) {
            owner.updateCallback.onUpdated(true);
        } else if (owner.updateCallback != null) {
            owner.updateCallback.onUpdated(false);
        }
    }


}
