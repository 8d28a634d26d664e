package com.quavivia.driver.storage.greendao;

import org.greenrobot.greendao.async.AsyncOperation;

class SaveCallback implements org.greenrobot.greendao.async.c {

    final AsyncDataAccess owner;

    SaveCallback(AsyncDataAccess owner) {
        this.owner = owner;
    }

    /**
     * Reports true only when operation.n() holds. When saveCallback is unset, no call is made.
     */
    @Override
    public void a(AsyncOperation operation) {

        if (operation.n() && owner.saveCallback != null) {
            owner.saveCallback.onSaved(true);
        } else if (owner.saveCallback != null) {
            owner.saveCallback.onSaved(false);
        }

    }
}
