package com.quavivia.driver.activity.setting;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.update.UpdateChecker;

/**
 * Keeps the version check's answer, shows the red point when there is an update, and opens the
 * update popup only when the driver asked for the check.
 */
class CheckUpdateCallback extends ProgressCallback {

    final SettingActivity activity;

    CheckUpdateCallback(SettingActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        handleResult((DriverService.CheckUpdateVersionResponse) result);
    }

    public void handleResult(DriverService.CheckUpdateVersionResponse result) {
        activity.updateResponse = result;
        activity.updateContent = result.getResult().getInfo().getUpdateUrl();
        activity.setUpdateRedPoint(UpdateChecker.hasUpdateUrl(result));
        if (activity.updateRequested) {
            activity.showUpdatePopup(result);
        }
    }
}
