/*
 * Closes the conflict-order popup when its cancel control is clicked, through the debounced base
 * listener; the activity reference is held but not used here.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;
import android.widget.PopupWindow;

import com.quavivia.driver.click.DebouncedClickListener;

class ConflictPopupCancelClickListener extends DebouncedClickListener {

    final OrderReassignmentActivity activity;
    final PopupWindow popup;

    ConflictPopupCancelClickListener(OrderReassignmentActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onDebouncedClick(View v) {
        popup.dismiss();
    }
}
