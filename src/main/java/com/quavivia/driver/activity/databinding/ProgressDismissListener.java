/*
 * Dismiss listener that DatabindingDelegate.createDialog attaches to the loading dialog. On
 * dismiss it passes its stored id to onDialogDismissed, lowering that id's show count by one.
 */
package com.quavivia.driver.activity.databinding;

import android.content.DialogInterface;

class ProgressDismissListener implements DialogInterface.OnDismissListener {

    final DatabindingDelegate owner;
    final int dialogId;

    ProgressDismissListener(DatabindingDelegate owner, int dialogId) {
        this.owner = owner;
        this.dialogId = dialogId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.onDialogDismissed(dialogId);
    }
}
