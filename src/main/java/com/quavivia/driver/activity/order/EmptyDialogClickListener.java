/*
 * A dialog button listener whose onClick has an empty body, so pressing its button runs only the
 * dialog's own button handling.
 */
package com.quavivia.driver.activity.order;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final OrderFlowActivity activity;
    
    EmptyDialogClickListener(OrderFlowActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
