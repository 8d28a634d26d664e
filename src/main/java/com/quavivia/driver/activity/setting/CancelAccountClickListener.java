/*
 * Reacts to a debounced tap on the cancel-account panel. A driver whose profile info is loaded
 * gets a non-cancelable dialog whose call button hands off to CallKefuDialogListener. Without that
 * info, the tap opens the registration page instead.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.R;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.click.DebouncedClickListener;

class CancelAccountClickListener extends DebouncedClickListener {

    final SettingActivity activity;

    CancelAccountClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {

        if (activity.driverService.getDriverInfo() != null) {

            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);

            builder.setTitle(R.string.cancel_account);
            builder.setMessage(activity.getString(R.string.cancel_account_warring));
            builder.setPositiveButton(R.string.call);
            builder.setOnClickListener(new CallKefuDialogListener(this));
            builder.setNegativeButton(R.string.cancel);
            // With cancel disabled, the dialog closes only through its buttons, and both go to
            // CallKefuDialogListener.
            builder.setCancelable(false);
            builder.create().show();

        } else
            activity.openRegisterPage();
    }
}
