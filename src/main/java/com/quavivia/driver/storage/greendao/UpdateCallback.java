package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class UpdateCallback implements org.greenrobot.greendao.async.AsyncOperationListener {

    final AsyncDataAccess owner;

    UpdateCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Reports true only when operation.isCompletedSucessfully() holds. When updateCallback is unset, no call is made.
     */
    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        if (operation.isCompletedSucessfully() && owner.updateCallback != null) {
            owner.updateCallback.onUpdated(true);
        } else if (owner.updateCallback != null) {
            owner.updateCallback.onUpdated(false);
        }
    }


}
