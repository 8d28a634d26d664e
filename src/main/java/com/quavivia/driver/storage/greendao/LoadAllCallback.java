package com.quavivia.driver.storage.greendao;

import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;

class LoadAllCallback implements org.greenrobot.greendao.async.c {

    final AsyncDataAccess owner;

    LoadAllCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * The cast expects a List. listCallback has no null check, so it must be set before the load
     * finishes.
     */
    @Override
    public void a(AsyncOperation operation) {
        List list = (List) operation.d();
        owner.listCallback.onListLoaded(list);
    }
}
