/*
 * Runnable posted to the main handler that passes a failure message to its HttpCallback, doing
 * nothing when the callback is null.
 */
package com.quavivia.driver.http;

class FailureDispatcher implements Runnable {
    final ApiClient owner;
    final HttpCallback callback;
    final String message;

    FailureDispatcher(ApiClient owner, HttpCallback callback, String message) {
        this.owner = owner;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onFailure(message);
        }
    }
}
