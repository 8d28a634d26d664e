/*
 * Runs the reconciliation submission when the dialog's positive button is pressed; all other
 * buttons do nothing.
 */
package com.quavivia.driver.activity.order;

import android.content.DialogInterface;

class ReconciliationDialogClickListener implements DialogInterface.OnClickListener {
    final ReconciliationSubmitAcitivity activity;

    ReconciliationDialogClickListener(ReconciliationSubmitAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            //图片以有
            if (activity.photoFile != null && activity.photoFile.exists()) {
                // An existing photo is uploaded first, and its upload callback then submits the
                // data with the returned picture.
                activity.uploadPhoto(activity.photoFile);
            } else {
                // With no photo the data is submitted directly with an empty picture value.
                activity.submitSubmitData("");
            }

        }
    }
}
