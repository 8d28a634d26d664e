/*
 * Button handler for counted dialog 101, which RouteDetailCallback shows when the detail request
 * fails with code -1. Positive retries the request and negative acts like the title-bar back icon.
 * Both then dismiss dialog 101, while any other button leaves it open.
 */
package com.quavivia.driver.module.carsharing.details;

import android.content.DialogInterface;

class BackDialogListener implements DialogInterface.OnClickListener {

    final RouteDetailsActivity activity;


    BackDialogListener(RouteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.requestRouteDetail();
                activity.dismissCountedDialog(101);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                activity.onTitleBarBackIconClick();
                activity.dismissCountedDialog(101);
                break;
        }
    }
}
