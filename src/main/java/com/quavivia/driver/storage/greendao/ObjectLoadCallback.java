/*
 * Delivers the single-entity result of queryAsync to the owner's loadCallback on the main thread.
 * A failure also arrives as null, and so does a query that matched no row, so a listener can't
 * tell them apart.
 */
package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class ObjectLoadCallback implements org.greenrobot.greendao.async.AsyncOperationListener {

    final AsyncDataAccess owner;

    ObjectLoadCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Passes operation.getResult() when operation.isCompletedSucessfully() holds and null otherwise. When loadCallback is
     * unset, nothing is called.
     */
    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {

        if (operation.isCompletedSucessfully() && owner.loadCallback != null) {
            owner.loadCallback.onObjectLoaded(operation.getResult());
        } else if (owner.loadCallback != null) {
            owner.loadCallback.onObjectLoaded(null);
        }
    }
}
