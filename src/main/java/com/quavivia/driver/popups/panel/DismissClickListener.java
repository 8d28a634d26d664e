/*
 * Debounced handler for an announcement detail popup that only removes the popup at the position
 * it was given; the stored panel reference is not read here.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;

class DismissClickListener extends DebouncedClickListener {
    final AnnouceDetailPanel panel;
    final MultistagePopupWindowActivity activity;
    final int position;

    DismissClickListener(AnnouceDetailPanel panel, MultistagePopupWindowActivity activity, int position) {
        this.panel = panel;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.removePopupAt(position);
    }
}
