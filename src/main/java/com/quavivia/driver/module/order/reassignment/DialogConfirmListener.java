/*
 * Submits the reassignment from a confirmation dialog, but only for the positive button; any other
 * button leaves the activity untouched.
 */
package com.quavivia.driver.module.order.reassignment;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final OrderReassignmentActivity activity;

    DialogConfirmListener(OrderReassignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.submitReassignment();
        }
    }
}
