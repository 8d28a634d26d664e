/*
 * Carries a controller result as data plus a status and a message. The values are either fixed at
 * construction or produced lazily by a Callable from ControllerInvokeHandler. sync returns the
 * fixed data or runs the callable on the calling thread. async hands this Return to a ProxyTask,
 * which calls sync and then reads status and msg to report back.
 */
package com.weltario.controller;

import com.weltario.AppGlobals;
import com.weltario.ReflectionUtils;
import com.weltario.log.Logger;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public class Return<T> implements AppGlobals {

    /**
     * True for instances built from values, whose sync skips the callable entirely.
     */
    private final boolean createdByConstructor;
    private T data;
    /**
     * Stays -1 on callable-built instances unless the call's inner Return or ProxyTask sets it;
     * of(data) sets 0.
     */
    private int status = -1;
    private String msg;
    private Method method;
    private Callable<Object> objectCallable;

    private Return(final T data, final int status, String msg) {
        this.data = data;
        this.status = status;
        this.msg = msg;
        createdByConstructor = true;
    }

    public Return(final Callable<Object> objectCallable, Method method) {
        this.createdByConstructor = false;
        this.objectCallable = objectCallable;
        this.method = method;
    }

    public static <T> Return<T> of(T data) {
        return new Return<T>(data);
    }

    public static <T> Return<T> of(int status, String msg) {
        return new Return<T>(status, msg);
    }

    Return(final T data) {
        this(data, 0, null);
    }

    private Return(int status, String msg) {
        this(null, status, msg);
    }

    int getStatus() {
        return status;
    }

    void setStatus(final int status) {
        this.status = status;
    }

    String getMsg() {
        return msg;
    }

    void setMsg(String msg) {
        this.msg = msg;
    }

    public final T sync() {
        return createdByConstructor ? data : invokeCallable();
    }

    public final void async(final ControllerCallback<T> callback) {
        async(callback, -1);
    }

    public final void async() {
        async(null, -1);
    }

    public final void async(final ControllerCallback<T> callback, long delayMillis) {
        ProxyTask<T> ProxyTask = new ProxyTask<T>(callback);
        ProxyTask.executeDelayed(delayMillis, this);
    }

    /**
     * When the call yields a Return, its data, status and msg are copied into this one, so sync
     * returns the inner data. A null result returns null and leaves status unchanged.
     */
    private T invokeCallable() {
        try {
            T call = (T) objectCallable.call();
            if (call == null) {
                return null;
            } else if (ReflectionUtils.isSubclassOf(call.getClass(), Return.class)) {
                Return result = (Return) call;
                data = (T) result.data;
                status = result.status;
                msg = result.msg;
            } else {
                data = call;
            }
            return data;
        } catch (Exception e) {
            Logger.logThrowable(e);
            // On failure, a Boolean-shaped result gives false instead of throwing, for example on
            // a method declared Return<Boolean>. Any other failure is rethrown wrapped in
            // RuntimeException, which ProxyTask turns into status 1000.
            if (data instanceof Boolean || ReflectionUtils.isFirstTypeArgument(method.getGenericReturnType(), Boolean.class)) {

                return (T) (Boolean) false;
            } else {
                throw new RuntimeException(e);
            }
        }
    }
}
