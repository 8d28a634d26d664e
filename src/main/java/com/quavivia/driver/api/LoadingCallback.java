/*
 * Feeds a controller call's progress into two LiveData objects: the loading flag goes true on
 * start and false on finish, and each error becomes a map posted to the error LiveData.
 */
package com.quavivia.driver.api;

import androidx.lifecycle.MutableLiveData;

import com.weltario.controller.ControllerCallback;
import com.weltario.controller.ControllerProgressAware;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置LoadingLiveData
 */

public class LoadingCallback<T> implements ControllerCallback<T>, ControllerProgressAware {

    private MutableLiveData<Boolean> loadingLiveData;
    private MutableLiveData<Map<String, String>> errorLiveData;

    public LoadingCallback(MutableLiveData<Boolean> loadingLiveData, MutableLiveData<Map<String, String>> errorLiveData) {
        this.loadingLiveData = loadingLiveData;
        this.errorLiveData = errorLiveData;
    }

    @Override
    public void onStart() {
        loadingLiveData.setValue(true);
    }

    @Override
    public void onFinish() {
        loadingLiveData.setValue(false);

    }

    /**
     * Example: code 401 with msg "expired" posts {code="401", msg="expired"}. Because it uses
     * setValue, this must run on the main thread.
     */
    @Override
    public void onError(int code, String msg) {
        Map<String, String> map = new HashMap<>();
        map.put("code", String.valueOf(code));
        map.put("msg", msg);
        errorLiveData.setValue(map);

    }

    /**
     * Ignores the result; a subclass overrides this to use it.
     */
    @Override
    public void onResult(T result) {

    }

}
