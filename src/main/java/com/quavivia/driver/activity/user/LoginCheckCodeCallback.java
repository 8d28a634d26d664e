package com.quavivia.driver.activity.user;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class LoginCheckCodeCallback extends ProgressCallback {
    final LoginActivity activity;

    LoginCheckCodeCallback(LoginActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    /**
     * A sent code starts the countdown and leaves the button disabled until it ends.
     */
    public void handleCheckCode(DriverService.CheckCodeResponse response) {
        ToastUtils.showShortResId(R.string.check_code_ok);
        this.activity.checkCodeButton.startCountdown();
        this.activity.checkCodeButton.setEnabled(false);
    }

    @Override
    public void onError(int code, String message) {
        // Base error handling runs first. Then the button is set back to idle.
        super.onError(code, message);
        this.activity.checkCodeButton.resetToIdle();
    }

    @Override
    public void onResult(Object response) {
        handleCheckCode((DriverService.CheckCodeResponse) response);
    }
}
