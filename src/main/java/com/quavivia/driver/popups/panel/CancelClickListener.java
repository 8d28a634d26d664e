/*
 * Debounced click listener that OpenSystemAssignmentPanel attaches to its dialog's first button;
 * it keeps a reference to that panel.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class CancelClickListener extends DebouncedClickListener {
    final OpenSystemAssignmentPanel panel;

    CancelClickListener(OpenSystemAssignmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDebouncedClick(View v) {
    }

}
