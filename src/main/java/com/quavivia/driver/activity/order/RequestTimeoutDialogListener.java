/*
 * Reacts to a button in a dialog of OrderOtherFeesActivity. The positive button requests the order
 * detail again, and the negative button leaves the screen the way the title bar back icon does.
 */
package com.quavivia.driver.activity.order;

import android.content.DialogInterface;

class RequestTimeoutDialogListener implements DialogInterface.OnClickListener {
    final OrderOtherFeesActivity activity;

    RequestTimeoutDialogListener(OrderOtherFeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as a neutral one, does nothing here.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.fetchOrderDetail();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                activity.onTitleBarBackIconClick();
                break;
        }
    }
}
