/*
 * Debounced click listener that OpenSystemAssignmentPanel attaches to its dialog's third button;
 * it keeps a reference to that panel.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class ConfirmClickListener extends DebouncedClickListener {
    final OpenSystemAssignmentPanel panel;

    ConfirmClickListener(OpenSystemAssignmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDebouncedClick(View v) {
    }

}
