/*
 * Handles the photo upload response for a reconciliation submission. It parses the result data
 * into a string map and, if a non-empty "pic" value is present, passes it on to submitSubmitData;
 * otherwise it shows a "submit failed" toast.
 */
package com.quavivia.driver.activity.order;

import android.text.TextUtils;

import com.weltario.AppGlobals;
import com.weltario.ToastUtils;
import com.weltario.log.Logger;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

import java.util.Map;

class ReconciliationPicCallback extends ProgressCallback {
    final ReconciliationSubmitAcitivity activity;

    ReconciliationPicCallback(ReconciliationSubmitAcitivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object reportResult) {
        handlePicResponse((DriverService.ApplyChangeResponse) reportResult);
    }

    public void handlePicResponse(DriverService.ApplyChangeResponse response) {
        String data = response.getResult().getData();
        // Gson reads the map type from ReconciliationPicMapToken's superclass; a null result is
        // handled on the next line.
        Map<String, String> result = AppGlobals.GsonUtil.fromJson(data, new ReconciliationPicMapToken(this).getType());
        // A missing map, a missing key and an empty string all end up on the failure path below.
        String pic = result == null ? null : result.get("pic");
        if (TextUtils.isEmpty(pic)) {
            ToastUtils.showShort("提交失败");
            Logger.info("reconciliation submit pic is null");
        } else {
            Logger.info("reconciliation submit pic is " + pic);
            // The data step runs only after the upload has given back a picture value.
            activity.submitSubmitData(pic);
        }
    }

    @Override
    public void onError(int status, String message) {
        super.onError(status, message);
        // The log line is written after the base error handling.
        Logger.info("reconciliation submit pic fail" + message);

    }
}
