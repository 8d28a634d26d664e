/*
 * Debounced handler for the contact-passenger popup's cancel button. It removes the popup at the
 * stored index and places no call.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;

class ContactPassengerCancelClick extends DebouncedClickListener {
    final ContactPassengerPanel panel;
    final MultistagePopupWindowActivity activity;
    final int index;

    ContactPassengerCancelClick(ContactPassengerPanel panel, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.removePopupAt(index);
    }
}
