/*
 * A dialog button listener for LoginActivity that dismisses the dialog only for the two codes
 * below and ignores any other code.
 */
package com.quavivia.driver.activity.user;

import android.content.DialogInterface;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginDialogClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE, so BUTTON_NEUTRAL
            // (-3) reaches default and leaves the dialog open.
            case -2: {
                dialog.dismiss();
                break;
            }
            case -1: {
                dialog.dismiss();
                break;
            }
            default: {
                break;
            }
        }
    }
}
