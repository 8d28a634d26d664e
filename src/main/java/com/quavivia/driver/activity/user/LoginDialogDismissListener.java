/*
 * A dialog button listener that dismisses the dialog whichever button is pressed, because the
 * which code is never read.
 */
package com.quavivia.driver.activity.user;

import android.content.DialogInterface;

class LoginDialogDismissListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginDialogDismissListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
