/*
 * Handles the reply to a verification-code request made by InputPasswordFragment. Success shows a
 * toast, starts the code button's countdown and disables the button. An error goes to
 * ProgressCallback first, and then the button returns to idle so the user can ask again.
 */
package com.quavivia.driver.fragment.login;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class CheckCodeCallback extends ProgressCallback<DriverService.CheckCodeResponse> {
    final InputPasswordFragment outerFragment;

    CheckCodeCallback(InputPasswordFragment outerFragment, CountedDialogHost context) {
        super(context);
        this.outerFragment = outerFragment;
    }

    @Override
    public void onResult(DriverService.CheckCodeResponse param) {
        handleCheckCodeResponse(param);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        outerFragment.checkCodeButton.resetToIdle();
    }

    public void handleCheckCodeResponse(DriverService.CheckCodeResponse param) {
        ToastUtils.showShortResId(R.string.check_code_ok);
        outerFragment.checkCodeButton.startCountdown();
        // Disabled after the countdown starts; CountDownCallback enables it again when the count
        // finishes.
        outerFragment.checkCodeButton.setEnabled(false);
    }
}
