/*
 * Answers the confirm screen's dialog: positive calls requestOrder(0), negative leaves through the
 * title-bar back handler, and other buttons do nothing.
 */
package com.quavivia.driver.activity.order;

import android.content.DialogInterface;

class OrderConfirmDialogListener implements DialogInterface.OnClickListener {
    final OrderConfirmActivity activity;

    OrderConfirmDialogListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.requestOrder(0);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                activity.onTitleBarBackIconClick();
                break;
        }
    }

}
