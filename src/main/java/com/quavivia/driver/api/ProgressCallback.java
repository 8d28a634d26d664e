/*
 * Shows and hides a counted dialog around a controller call and reports errors; nothing is done
 * with the result unless a subclass overrides onResult.
 */
package com.quavivia.driver.api;

import android.text.TextUtils;

import com.weltario.ToastUtils;
import com.weltario.controller.ControllerCallback;
import com.weltario.controller.ControllerProgressAware;
import com.quavivia.driver.content.CountedDialogHost;

/**
 * 回调函数的抽象封装
 */

public class ProgressCallback<T> implements ControllerCallback<T>, ControllerProgressAware {

    private CountedDialogHost listener;

    /**
     * Without a listener, no dialog appears and a -1001 error is dropped silently.
     */
    public ProgressCallback() {
    }

    public ProgressCallback(CountedDialogHost listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        if (listener != null)
            listener.showCountedDialog(-1);
    }

    @Override
    public void onFinish() {
        if (listener != null)
            listener.dismissCountedDialog(-1);

    }

    @Override
    public void onError(int code, String msg) {
        // -1001 is the code sendAndWait builds when the socket send fails; it opens the -2 dialog,
        // while any other error toasts its message if it is non-empty.
        if (code == -1001) {
            if (listener != null) {
                listener.showCountedDialog(-2);
            }
        } else if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }

    }

    @Override
    public void onResult(T result) {
    }
}
