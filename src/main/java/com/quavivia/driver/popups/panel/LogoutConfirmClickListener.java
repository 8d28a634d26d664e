/*
 * Handles the quit button of the logout dialog and chooses between logging out at once and first
 * calling the server's logout API.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.click.DebouncedClickListener;

class LogoutConfirmClickListener extends DebouncedClickListener {

    final LogoutPanel logoutPanel;
    final MultistagePopupWindowActivity context;
    final int position;

    LogoutConfirmClickListener(LogoutPanel logoutPanel, MultistagePopupWindowActivity temporaryPopupWindowActivity, int position) {
        this.logoutPanel = logoutPanel;
        this.context = temporaryPopupWindowActivity;
        this.position = position;
    }

    @Override // com.quavivia.driver.click.DebouncedClickListener
    public void onDebouncedClick(View v) {
        UserApi userApi = ApiRegistry.getApi(UserApi.class);
        // When getDriverInfo returns null, the server call is skipped and the panel logs out
        // immediately.
        if (userApi.getDriverInfo() == null) {
            this.logoutPanel.logout(this.context, this.position);
        } else {
            // Otherwise the logout request runs asynchronously, and LogoutCallback finishes the
            // logout from its onResult. The activity also serves as the CountedDialogHost for the
            // callback's progress handling.
            userApi.logout().async(new LogoutCallback(this, this.context));
        }
    }
}
