/*
 * On the positive button of its dialog, asks GrabSettingActivity to load settings with operation 2
 * and value 0; other buttons do nothing here.
 */
package com.quavivia.driver.activity.setting;

import android.content.DialogInterface;

class DisableGrabOrderListener implements DialogInterface.OnClickListener {

    final GrabSettingActivity activity;

    DisableGrabOrderListener(GrabSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE)
            activity.loadSettings(2, 0);
    }
}
