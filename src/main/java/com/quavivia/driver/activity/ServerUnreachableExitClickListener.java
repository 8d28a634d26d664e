package com.quavivia.driver.activity;

import android.content.DialogInterface;

import com.quavivia.driver.DriverApplication;

/**
 * Any press ends the app through DriverApplication.exitApp, with the same effect as
 * NetworkDisabledExitClickListener.
 */
class ServerUnreachableExitClickListener implements DialogInterface.OnClickListener {
    final WelcomeActivity activity;

    ServerUnreachableExitClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DriverApplication.getInstance().exitApp();
    }
}
