/*
 * Dismiss listener that DatabindingDelegate.createDialog attaches to the loading-error dialog. On
 * dismiss it passes its stored id to onDialogDismissed, lowering that id's show count by one.
 */
package com.quavivia.driver.activity.databinding;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnDismissListener {

    final DatabindingDelegate owner;
    final int dialogId;

    ErrorDismissListener(DatabindingDelegate owner, int dialogId) {
        this.owner = owner;
        this.dialogId = dialogId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.onDialogDismissed(dialogId);
    }
}
