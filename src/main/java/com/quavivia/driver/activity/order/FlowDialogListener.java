/*
 * Answers the flow screen's dialog: the positive button reloads the order, the negative one leaves
 * through the title-bar back handler, and any other button is ignored.
 */
package com.quavivia.driver.activity.order;

import android.content.DialogInterface;

class FlowDialogListener implements DialogInterface.OnClickListener {
    final OrderFlowActivity activity;

    FlowDialogListener(OrderFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.loadOrder();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                activity.onTitleBarBackIconClick();
                break;
        }
    }
}
