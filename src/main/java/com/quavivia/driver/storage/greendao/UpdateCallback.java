package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class UpdateCallback implements org.greenrobot.greendao.async.c {

    final AsyncDataAccess owner;

    UpdateCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Reports true only when operation.n() holds. When updateCallback is unset, no call is made.
     */
    @Override
    public void a(AsyncOperation operation) {
        if (operation.n() && owner.updateCallback != null) {
            owner.updateCallback.onUpdated(true);
        } else if (owner.updateCallback != null) {
            owner.updateCallback.onUpdated(false);
        }
    }


}
