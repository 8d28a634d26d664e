package com.quavivia.driver.activity;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.proto.DriverService;

/**
 * The stored driver's login: on success the main screen opens. A server that cannot be reached
 * (-1001) leaves only quitting; any other refusal sends the driver to the login screen.
 */
class WelcomeLoginCallback extends ProgressCallback<DriverService.LoginResponse> {
    final WelcomeActivity activity;

    WelcomeLoginCallback(WelcomeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResult(DriverService.LoginResponse response) {
        activity.openMainPage(response);
    }

    @Override
    public void onError(int code, String msg) {
        if (code == -1001) {
            activity.showDialog(WelcomeActivity.DIALOG_SERVER_UNREACHABLE);
        } else {
            super.onError(code, msg);
            activity.openLoginPage();
        }
    }
}
