/*
 * Parses the available reassignment types from the server response into the activity and opens the
 * type popup when at least one type exists.
 */
package com.quavivia.driver.module.order.reassignment;

import android.text.TextUtils;

import com.weltario.GsonUtil;
import com.weltario.log.Logger;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class ReassignmentTypesCallback extends ProgressCallback {
    final OrderReassignmentActivity activity;

    ReassignmentTypesCallback(OrderReassignmentActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        handleTypesResponse((DriverService.ApplyChangeResponse) response);
    }

    public void handleTypesResponse(DriverService.ApplyChangeResponse response) {
        super.onResult(response);
        String data = response.getResult().getData();
        Logger.debug("result", "onResult: " + GsonUtil.toJson(data));

        // Null or empty data leaves the earlier type list in place and shows nothing.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // Unlike the conflict-order callback, an empty parsed list is silent: there is no popup
        // and no toast.
        activity.reassignTypes = GsonUtil.fromJson(data, new ReassignmentTypesToken(this).getType());
        if (!activity.reassignTypes.isEmpty()) {
            activity.showTypePopup();
        }

    }

    @Override
    public void onError(int code, String msg) {
        Logger.debug("result", "onError: " + msg);
        super.onError(code, msg);
    }
}
