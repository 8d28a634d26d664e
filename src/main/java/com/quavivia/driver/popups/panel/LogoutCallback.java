/*
 * Receives the server's logout reply and completes the logout through the panel that started it,
 * reusing the confirm listener's panel, activity and popup position.
 */
package com.quavivia.driver.popups.panel;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

/**
 * Finishes the logout after the server answers. The activity is passed to ProgressCallback as its
 * CountedDialogHost.
 */
class LogoutCallback extends ProgressCallback {

    final LogoutConfirmClickListener clickListener;

    LogoutCallback(LogoutConfirmClickListener logoutConfirmClickListener, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.clickListener = logoutConfirmClickListener;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast to LogoutResponse, so a result of any other type throws
        // ClassCastException here.
        handleLogoutResponse((DriverService.LogoutResponse) result);
    }

    public void handleLogoutResponse(DriverService.LogoutResponse resp) {
        // The response fields are not read: any result that reaches onResult ends in
        // LogoutPanel.logout, which posts a LogoutEvent and removes the popup.
        this.clickListener.logoutPanel.logout(this.clickListener.context, this.clickListener.position);
    }
}
