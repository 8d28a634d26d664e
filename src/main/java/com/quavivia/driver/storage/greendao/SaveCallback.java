package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class SaveCallback implements org.greenrobot.greendao.async.AsyncOperationListener {

    final AsyncDataAccess owner;

    SaveCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Reports true only when operation.isCompletedSucessfully() holds. When saveCallback is unset, no call is made.
     */
    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {

        if (operation.isCompletedSucessfully() && owner.saveCallback != null) {
            owner.saveCallback.onSaved(true);
        } else if (owner.saveCallback != null) {
            owner.saveCallback.onSaved(false);
        }

    }
}
