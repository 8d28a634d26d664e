/*
 * Stand-in for NetEase NIM's RequestCallback: the result of an InvocationFuture, on the main thread.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
