/*
 * Runnable posted to the main handler that passes the response text to its HttpCallback, doing
 * nothing when the callback is null.
 */
package com.quavivia.driver.http;

class SuccessDispatcher implements Runnable {
    final ApiClient owner;
    final HttpCallback callback;
    final String message;

    SuccessDispatcher(ApiClient owner, HttpCallback callback, String message) {
        this.owner = owner;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onSuccess(message);
        }
    }
}
