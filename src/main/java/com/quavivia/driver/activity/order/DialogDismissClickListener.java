/*
 * Dismisses the dialog it was built with when the bound view gets a debounced click. The click
 * does nothing else to the activity.
 */
package com.quavivia.driver.activity.order;

import android.app.Dialog;
import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class DialogDismissClickListener extends DebouncedClickListener {
    final OrderFlowActivity activity;
    final Dialog dialog;
    
    DialogDismissClickListener(OrderFlowActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onDebouncedClick(View v) {
        dialog.dismiss();
    }
}
