/*
 * Cancel button of the logout popup: a debounced click removes this popup from the multistage
 * popup activity at the position the listener was built with.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;

class LogoutCancelClickListener extends DebouncedClickListener {

    final LogoutPanel logoutPanel;
    final MultistagePopupWindowActivity context;
    /**
     * The popup's index in the activity's list when the listener was built; removePopupAt receives
     * it unchanged.
     */
    final int position;

    LogoutCancelClickListener(LogoutPanel logoutPanel, MultistagePopupWindowActivity temporaryPopupWindowActivity, int position) {
        this.logoutPanel = logoutPanel;
        this.context = temporaryPopupWindowActivity;
        this.position = position;
    }

    @Override // com.quavivia.driver.click.DebouncedClickListener
    public void onDebouncedClick(View v) {
        // Only dismisses this popup. No LogoutEvent is posted and no server call is made.
        this.context.removePopupAt(this.position);
    }
}
