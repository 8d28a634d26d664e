/*
 * Stand-in for NetEase NIM's InvocationFuture: a call's result, handed to the callback set on it.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
