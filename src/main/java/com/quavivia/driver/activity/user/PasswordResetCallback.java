/*
 * After a successful password reset, shows the success toast, opens the login screen and closes
 * the reset screen. Failures keep the base ProgressCallback error handling.
 */
package com.quavivia.driver.activity.user;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class PasswordResetCallback extends ProgressCallback {
    final PasswordResetActivity activity;

    PasswordResetCallback(PasswordResetActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    public void handlePasswordReset(DriverService.ForgetPwdResponse response) {
        ToastUtils.showShortResId(R.string.password_change_success);
        // LoginActivity is started before finish(), while this activity can still serve as the
        // launch context.
        LoginActivity.start(this.activity);
        this.activity.finish();
    }

    @Override
    public void onResult(Object response) {
        handlePasswordReset((DriverService.ForgetPwdResponse) response);
    }
}
