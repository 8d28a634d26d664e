package com.quavivia.driver.popups.panel;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.LocationUploadListener;
import com.quavivia.driver.proto.DriverService;

/**
 * Finishes the logout after the server answers. The activity is passed to ProgressCallback as its
 * LocationUploadListener.
 */
class LogoutCallback extends ProgressCallback {

    final LogoutConfirmClickListener clickListener;

    LogoutCallback(LogoutConfirmClickListener logoutConfirmClickListener, LocationUploadListener locationUploadListener) {
        super(locationUploadListener);
        this.clickListener = logoutConfirmClickListener;
    }

    @Override
    public void onResult(Object result) {
        handleLogoutResponse((DriverService.LogoutResponse) result);
    }

    /**
     * The response content is not read; any result triggers the local logout.
     */
    public void handleLogoutResponse(DriverService.LogoutResponse resp) {
        this.clickListener.logoutPanel.logout(this.clickListener.context, this.clickListener.position);
    }
}
