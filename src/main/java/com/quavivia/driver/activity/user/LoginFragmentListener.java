/*
 * Reacts to the login fragment in LoginActivity. Going back hides the fragment, clears the
 * activity's fragmentShown flag and hides its container. A successful login stores the response on
 * the activity, reports device info, opens the main page and finishes.
 */
package com.quavivia.driver.activity.user;

import android.view.View;
import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.fragment.login.InputPasswordFragment;
import com.quavivia.driver.proto.DriverService;

class LoginFragmentListener implements InputPasswordFragment.LoginListener {
    final LoginActivity activity;

    LoginFragmentListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onBack() {
        this.activity.getSupportFragmentManager().beginTransaction().hide(this.activity.loginFragment).commit();
        // The flag is cleared together with the hide so the activity's record matches the hidden
        // fragment.
        this.activity.fragmentShown = false;
        this.activity.findViewById(R.id.fragment_container).setVisibility(View.GONE);
    }

    @Override
    public void onLoginSuccess(DriverService.LoginResponse response) {
        // The response is stored first, so it is already set on the activity when openMainPage
        // runs.
        this.activity.loginResponse = response;
        this.activity.reportDeviceInfo();
        this.activity.openMainPage();
        this.activity.finish();
    }
}
