/*
 * Handles the result of one kill-record upload and continues the chain started by
 * KillProcessReporter.uploadAt by sending the next pending key.
 */
package com.quavivia.driver.util;

import com.weltario.controller.ControllerCallback;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;

final class KillProcessUploadCallback implements ControllerCallback {

    /**
     * The preferences key of the record this callback's upload carried.
     */
    final String key;

    KillProcessUploadCallback(String key) {
        this.key = key;
    }

    @Override
    public void onResult(Object msg) {
        DriverService.AppFileUploadResponse response = (DriverService.AppFileUploadResponse) msg;
        handleUploadResult(response);
    }

    /**
     * 上传回调结果
     *
     * @param result 结果
     */
    public void handleUploadResult(DriverService.AppFileUploadResponse result) {
        // Any response counts as delivered, whatever its content: the key leaves both the pending
        // list and the preferences.
        KillProcessReporter.pendingKeys.remove(key);
        KillProcessReporter.removeInfo(key);
        Logger.info("kill process info onResult ");
        if (KillProcessReporter.pendingKeys != null && KillProcessReporter.pendingKeys.size() != 0) {
            // Continues from the new last key, so the list drains from its end; an empty list ends
            // the chain.
            KillProcessReporter.uploadAt(KillProcessReporter.pendingKeys.size() - 1);
        }
    }

    @Override
    public void onError(int errorcode, String errorMsg) {
        // The key stays in prefs on error but leaves the list, so this record is not sent
        // again in this chain.
        KillProcessReporter.pendingKeys.remove(key);
        if (KillProcessReporter.pendingKeys.size() != 0) {
            KillProcessReporter.uploadAt(KillProcessReporter.pendingKeys.size() - 1);
        }
        Logger.info("kill process info onError " + errorMsg);
    }
}
