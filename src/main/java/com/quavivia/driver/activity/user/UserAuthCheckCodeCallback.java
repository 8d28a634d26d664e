/*
 * Handles a successful check-code reply by showing the check_code_ok toast and starting the
 * countdown on the activity's code button. The dialog host is handed to ProgressCallback.
 */
package com.quavivia.driver.activity.user;

import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;
import com.weltario.ToastUtils;

/**
 * A sent code starts the minute before another may be asked for.
 */
class UserAuthCheckCodeCallback extends ProgressCallback<DriverService.CheckCodeResponse> {
    final UserAuthActivity activity;

    UserAuthCheckCodeCallback(UserAuthActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    @Override
    public void onResult(DriverService.CheckCodeResponse response) {
        ToastUtils.showShortResId(R.string.check_code_ok);
        // This reads the field that UserAuthActivity_ViewBinding fills, so the activity's views
        // must still be bound when the reply arrives.
        activity.checkCodeButton.startCountdown();
    }
}
