/*
 * Confirm handler for the go-off-duty popup. It sends the duty-off request with the last known
 * location from LocationManager2 and leaves the popup open, handing result handling and popup
 * removal to DutyOffResponseCallback.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.location.LocationManager2;

class DutyOffConfirmClick extends DebouncedClickListener {
    final DutyOffPanel panel;
    final MultistagePopupWindowActivity activity;
    final int index;

    DutyOffConfirmClick(DutyOffPanel panel, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The activity is passed as the callback's progress listener, so it must be a
        // CountedDialogHost.
        ApiRegistry.getApi(UserApi.class).dutyOff(LocationManager2.getInstance().getLastLocation()).async(new DutyOffResponseCallback(this, activity));
    }
}
