package com.quavivia.driver.activity;

import android.content.DialogInterface;

import com.quavivia.driver.DriverApplication;

/**
 * Any press ends the app through DriverApplication.exitApp, with the same effect as
 * WelcomeExitClickListener2.
 */
class WelcomeCancelClickListener implements DialogInterface.OnClickListener {
    final WelcomeActivity activity;

    WelcomeCancelClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DriverApplication.getInstance().exitApp();
    }
}
