/*
 * Sends a debounced click on the dialog's button to ConfirmDialog.notifyGotItAndDismiss, which
 * dismisses the dialog and then notifies its listener.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class ConfirmDialogClickListener extends DebouncedClickListener {
    final ConfirmDialog dialog;
    
    ConfirmDialogClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onDebouncedClick(View view) {
        dialog.notifyGotItAndDismiss();
    }
}
