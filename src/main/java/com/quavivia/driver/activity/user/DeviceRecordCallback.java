/*
 * Receives the reply to a device-record request made for LoginActivity; both the result handler
 * and the error handler do nothing with it.
 */
package com.quavivia.driver.activity.user;

import com.weltario.controller.ControllerCallback;
import com.quavivia.driver.proto.DriverService;

class DeviceRecordCallback implements ControllerCallback {
    final LoginActivity activity;

    DeviceRecordCallback(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleDeviceRecord(DriverService.DeviceRecordResponse response) {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onResult(Object response) {
        // A reply of any other type throws ClassCastException at this cast.
        handleDeviceRecord((DriverService.DeviceRecordResponse) response);
    }
}
