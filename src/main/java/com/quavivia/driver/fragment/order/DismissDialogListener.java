package com.quavivia.driver.fragment.order;

import android.content.DialogInterface;

/**
 * Closes the permission notice.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final OrderFlowFragment fragment;

    DismissDialogListener(OrderFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
