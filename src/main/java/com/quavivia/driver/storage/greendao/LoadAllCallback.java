/*
 * Passes whatever the loadAllAsync operation holds to listCallback without checking success, so a
 * failure can deliver null; listCallback must be set first.
 */
package com.quavivia.driver.storage.greendao;

import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;

class LoadAllCallback implements org.greenrobot.greendao.async.AsyncOperationListener {

    final AsyncDataAccess owner;

    LoadAllCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        List list = (List) operation.getResult();
        owner.listCallback.onListLoaded(list);
    }
}
