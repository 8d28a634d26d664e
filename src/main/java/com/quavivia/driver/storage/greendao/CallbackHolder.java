/*
 * Holds the listeners the completion callbacks read when an async operation finishes. Each field
 * stays null until set, and the value present at completion is the one used.
 */
package com.quavivia.driver.storage.greendao;

/**
 * 回调句柄
 */

public class CallbackHolder<T> {


    public CallbackHolder() {

    }


    /**
     * LoadAllCallback calls this with no null check.
     */
    protected Callbacks.ListResultListener<T> listCallback;

    /**
     * Shared by saveAsync and saveAllAsync.
     */
    public Callbacks.SaveListener saveCallback;

    /**
     * Also receives the outcome of insertAllAsync.
     */
    protected Callbacks.UpdateListener updateCallback;

    /**
     * Serves both queryAsync and loadAsync.
     */
    protected Callbacks.ObjectResultListener<T> loadCallback;

    /**
     * Shared by the single, list and whole-table deletes, so a listener can't tell which one
     * finished.
     */
    public Callbacks.DeleteListener deleteCallback;


    public Callbacks.ListResultListener<T> getListCallback() {
        return listCallback;
    }

    public void setListCallback(Callbacks.ListResultListener<T> listCallback) {
        this.listCallback = listCallback;
    }

    public Callbacks.SaveListener getSaveCallback() {
        return saveCallback;
    }

    public void setSaveCallback(Callbacks.SaveListener saveCallback) {
        this.saveCallback = saveCallback;
    }

    public Callbacks.UpdateListener getUpdateCallback() {
        return updateCallback;
    }

    public void setUpdateCallback(Callbacks.UpdateListener updateCallback) {
        this.updateCallback = updateCallback;
    }

    public Callbacks.ObjectResultListener<T> getLoadCallback() {
        return loadCallback;
    }

    public void setLoadCallback(Callbacks.ObjectResultListener<T> loadCallback) {
        this.loadCallback = loadCallback;
    }

    public Callbacks.DeleteListener getDeleteCallback() {
        return deleteCallback;
    }

    public void setDeleteCallback(Callbacks.DeleteListener deleteCallback) {
        this.deleteCallback = deleteCallback;
    }
}
