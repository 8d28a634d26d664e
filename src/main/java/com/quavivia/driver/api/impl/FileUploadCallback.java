/*
 * Casts a file upload result to the typed upload response and hands it to ProgressCallback's own
 * handling; errors pass through unchanged.
 */
package com.quavivia.driver.api.impl;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.proto.DriverService;

class FileUploadCallback extends ProgressCallback {
    final PushMsgHandler.PushDispatcher owner;

    FileUploadCallback(PushMsgHandler.PushDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        // A result of any other type fails here with ClassCastException before the superclass sees
        // it.
        handleUploadResponse((DriverService.AppFileUploadResponse)result);
    }

    public void handleUploadResponse(DriverService.AppFileUploadResponse response) {
        super.onResult(response);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        super.onError(errCode, errMsg);
    }
}
