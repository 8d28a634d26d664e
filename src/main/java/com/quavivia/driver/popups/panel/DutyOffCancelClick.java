/*
 * Cancel handler for the go-off-duty confirmation. It removes the popup at its stored index and
 * sends no request, so the driver's duty state stays as it was.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;

class DutyOffCancelClick extends DebouncedClickListener {
    final DutyOffPanel panel;
    final MultistagePopupWindowActivity activity;
    final int index;

    DutyOffCancelClick(DutyOffPanel panel, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.removePopupAt(index);
    }
}
