/*
 * Receives either a request's response text or a failure message.
 */
package com.quavivia.driver.http;

public interface HttpCallback {
    void onSuccess(String response);

    void onFailure(String message);
}
