/*
 * Handles the server reply to a phone check made from LoginActivity. A driver status of 0 reports
 * device info, saves the entered phone number, opens the main screen and closes the login screen.
 * Any other status shows the login fragment for that number instead. Errors go to the base
 * progress callback unchanged.
 */
package com.quavivia.driver.activity.user;

import android.util.Log;

import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class CheckPhoneCallback extends ProgressCallback {
    final LoginActivity activity;

    CheckPhoneCallback(LoginActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    public void handleCheckPhone(DriverService.CheckPhoneResponse response) {
        Log.d("login", "check phone " + response);
        // Only a status of exactly 0 skips the fragment step, so every other value, negative ones
        // included, takes the else branch.
        if (response.getResult().getFsDriverStatus() == 0) {
            this.activity.reportDeviceInfo();
            this.activity.loginService.savePhone(this.activity.getPhoneNumber());
            MainActivity.start(this.activity);
            // finish() comes after MainActivity.start, which is handed this activity as its
            // context.
            this.activity.finish();
        } else {
            this.activity.showLoginFragment(this.activity.getPhoneNumber());
        }
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
    }

    @Override
    public void onResult(Object response) {
        handleCheckPhone((DriverService.CheckPhoneResponse) response);
    }
}
