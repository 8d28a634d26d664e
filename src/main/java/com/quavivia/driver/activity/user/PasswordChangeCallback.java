/*
 * Handles a successful password change. It shows a toast, posts a LogoutEvent, restarts the login
 * screen with task-clearing flags and closes this activity. Errors fall through to
 * ProgressCallback.
 */
package com.quavivia.driver.activity.user;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.LogoutEvent;
import com.quavivia.driver.proto.DriverService;

class PasswordChangeCallback extends ProgressCallback {
    final PasswordChangeActivity activity;

    PasswordChangeCallback(PasswordChangeActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    public void handlePasswordChange(DriverService.ChangePwdResponse response) {
        ToastUtils.showShortResId(R.string.password_change_success);
        // The logout event is posted before the login screen starts, so subscribers run on the
        // default bus ahead of the new task.
        EventBus.getDefault().post(new LogoutEvent(this.activity));
        // 268468224 == FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        LoginActivity.startForResult(this.activity, 268468224);
        // finish() comes last, after the activity has been used as the event source and the launch
        // context.
        this.activity.finish();
    }

    @Override
    public void onResult(Object response) {
        handlePasswordChange((DriverService.ChangePwdResponse) response);
    }
}
