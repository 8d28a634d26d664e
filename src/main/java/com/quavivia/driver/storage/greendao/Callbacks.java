package com.quavivia.driver.storage.greendao;

import java.util.List;

/**
 * 回调
 */

public interface Callbacks {

    interface ListResultListener<T> {
        void onListLoaded(List<T> result);
    }

    interface SaveListener {
        void onSaved(boolean success);
    }

    /**
     * Used for both updates and insert-all results.
     */
    interface UpdateListener {
        void onUpdated(boolean success);
    }

    /**
     * Used for single, list and whole-table deletes.
     */
    interface DeleteListener {
        void onDeleted(boolean success);
    }

    /**
     * Can receive null, because ObjectLoadCallback passes null whenever operation.isCompletedSucessfully() is false.
     */
    interface ObjectResultListener<T> {
        void onObjectLoaded(T result);
    }

}
