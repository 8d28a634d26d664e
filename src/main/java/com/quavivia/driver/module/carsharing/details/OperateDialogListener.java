/*
 * Button handler for counted dialog 102, which RouteOperateDismissListener opens from the route
 * popup. Whether the route is cancelled depends only on which button closes the dialog.
 */
package com.quavivia.driver.module.carsharing.details;

import android.content.DialogInterface;

class OperateDialogListener implements DialogInterface.OnClickListener {

    final RouteDetailsActivity activity;


    OperateDialogListener(RouteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Both buttons end state 102; only positive sends cancelRoute. Any other button
        // leaves the state running.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.cancelRoute();
                activity.dismissCountedDialog(102);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                activity.dismissCountedDialog(102);
                break;
        }
    }

}
