/*
 * Dialog button handler: any press, whatever its button index, ends the whole app through the
 * DriverApplication singleton's exitApp.
 */
package com.quavivia.driver.activity;

import android.content.DialogInterface;

import com.quavivia.driver.DriverApplication;

class NetworkDisabledExitClickListener implements DialogInterface.OnClickListener {
    final WelcomeActivity activity;

    NetworkDisabledExitClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DriverApplication.getInstance().exitApp();
    }
}
