/*
 * Cancel button of the reassignment type popup; a debounced click closes that popup and leaves
 * everything else as it was.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;
import android.widget.PopupWindow;

import com.quavivia.driver.click.DebouncedClickListener;

class TypePopupCancelClickListener extends DebouncedClickListener {
    final OrderReassignmentActivity activity;
    /**
     * Fixed at construction, so each listener instance only ever dismisses the one popup it was
     * built with.
     */
    final PopupWindow popup;

    TypePopupCancelClickListener(OrderReassignmentActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    /**
     * Only dismisses the popup. The current type and activity fields stay unchanged.
     */
    @Override
    public void onDebouncedClick(View v) {
        popup.dismiss();
    }
}
