package com.quavivia.driver.activity.user;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

/**
 * The server has checked the code and the ID card (step 1); the new password is asked for next.
 */
class UserAuthCallback extends ProgressCallback<DriverService.ForgetPwdResponse> {
    final UserAuthActivity activity;

    UserAuthCallback(UserAuthActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    @Override
    public void onResult(DriverService.ForgetPwdResponse response) {
        PasswordResetActivity.start(activity, activity.getPhoneNumber());
        activity.finish();
    }
}
