/*
 * Receives the duty-off result. On success it toasts, posts a DutyOffEvent and stops
 * location-track uploading; on error it toasts the server message. Either way it removes the
 * confirmation popup, and the progress display is left to the CountedDialogHost given to the base
 * class.
 */
package com.quavivia.driver.popups.panel;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.panel.DutyOffEvent;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;

class DutyOffResponseCallback extends ProgressCallback {
    final DutyOffConfirmClick owner;
    final PopupWindowBean bean;
    DutyOffResponseCallback(DutyOffConfirmClick owner, CountedDialogHost listener) {
        super(listener);
        this.owner = owner;
        // The bean is captured now, while the click-time index still points at this popup, so the
        // later removal does not depend on that index.
        this.bean = owner.activity.getPopupWindowBeans().get(owner.index);
    }

    @Override
    public void onResult(Object result) {
        // The result is cast to DutyOffResponse, but none of its fields are read; reaching
        // onResult is treated as success.
        handleDutyOffResponse((DriverService.DutyOffResponse) result);
    }

    public void handleDutyOffResponse(DriverService.DutyOffResponse response) {
            ToastUtils.showShortResId(R.string.duty_off_success);
            EventBus.getDefault().post(new DutyOffEvent());

            // 停止轨迹上传
            UploadLocationsUtils.stop(owner.activity);

        // remove panel (by its bean, as popups below may have come or gone meanwhile)
        owner.activity.removePopup(bean);
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showShort(message);
        owner.activity.removePopup(bean);
    }
}
