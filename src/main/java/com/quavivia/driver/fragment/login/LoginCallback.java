/*
 * Handles the login reply for InputPasswordFragment. Success shows a toast and hands the response
 * to the fragment's LoginListener. An error is handled by ProgressCallback first and then recorded
 * as an analytics event through MobclickAgent.
 */
package com.quavivia.driver.fragment.login;

import com.weltario.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class LoginCallback extends ProgressCallback<DriverService.LoginResponse> {
    final InputPasswordFragment outerFragment;

    LoginCallback(InputPasswordFragment outerFragment, CountedDialogHost context) {
        super(context);
        this.outerFragment = outerFragment;
    }

    @Override
    public void onResult(DriverService.LoginResponse param) {
        handleLoginResponse(param);
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        MobclickAgent.onEvent(outerFragment.getActivity(), "0206");
    }

    public void handleLoginResponse(DriverService.LoginResponse param) {
        ToastUtils.showShortResId(R.string.login_success);
        // Relies on setup having given the fragment a listener before login was started.
        outerFragment.listener.onLoginSuccess(param);
    }
}
