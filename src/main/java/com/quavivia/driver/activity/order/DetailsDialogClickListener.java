/*
 * A dialog button listener for the order history details screen. It closes the activity through
 * ActivityNavigator whatever button was pressed, and ignores both the dialog and which arguments.
 */
package com.quavivia.driver.activity.order;

import android.content.DialogInterface;

import com.quavivia.driver.activity.ActivityNavigator;

class DetailsDialogClickListener implements DialogInterface.OnClickListener {
    final OrderHistoryDetailsActivity activity;
    
    DetailsDialogClickListener(OrderHistoryDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityNavigator.finishActivity(activity);
    }
}
