/*
 * Debounced click handler for an announcement panel's close control. Each click removes the popup
 * at the list position that was captured when the listener was made, and it does not touch the
 * panel itself.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;

class AnnouceCloseClick extends DebouncedClickListener {
    final AnnoucePanel panel;
    final MultistagePopupWindowActivity activity;
    final int index;

    AnnouceCloseClick(AnnoucePanel panel, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.removePopupAt(index);
    }
}
