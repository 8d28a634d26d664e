/*
 * Stand-in for NetEase NIM's Observer (the IM SDK is not served): receives one event.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
