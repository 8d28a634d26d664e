package com.quavivia.driver.activity.user;

import com.quavivia.driver.widget.CountDownButton;

/**
 * Makes the check-code button usable again when its countdown ends.
 */
class LoginCountDownListener implements CountDownButton.OnFinishListener {
    final LoginActivity activity;

    LoginCountDownListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.checkCodeButton.setEnabled(true);
    }
}
