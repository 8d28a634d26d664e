/*
 * Handles the response to the final reconciliation submission. It parses the result data into a
 * string map, and on success shows a toast, sets result code 300 and finishes the activity. On
 * failure it shows the server's reason or a general "submit failed" toast.
 */
package com.quavivia.driver.activity.order;

import android.text.TextUtils;

import com.weltario.AppGlobals;
import com.weltario.ToastUtils;
import com.weltario.log.Logger;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.api.ProgressCallback;

import java.util.Map;

class ReconciliationSubmitCallback extends ProgressCallback {

    final ReconciliationSubmitAcitivity activity;

    ReconciliationSubmitCallback(ReconciliationSubmitAcitivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object reportResult) {
        handleSubmitResponse((DriverService.ApplyChangeResponse) reportResult);
    }

    public void handleSubmitResponse(DriverService.ApplyChangeResponse response) {
        String data = response.getResult().getData();

        Map<String, String> result = AppGlobals.GsonUtil.fromJson(data, new ReconciliationSubmitMapToken(this).getType());
        // Success needs the exact string "true" under "isOk"; a missing map, key or any other
        // value counts as failure.
        boolean isSubmit = result != null && "true".equals(result.get("isOk"));
        if (isSubmit) {
            ToastUtils.showShort("提交成功");
            Logger.info("reconciliation submit other info success");
            // The result is set before finishing so the calling screen receives code 300.
            activity.setResult(300);
            ActivityNavigator.finishActivity(activity);
        } else {
            // A non-empty "reason" from the server is shown in place of the general failure toast.
            String reason = result != null ? result.get("reason") : null;
            if (!TextUtils.isEmpty(reason)) {
                ToastUtils.showShort(reason);
            } else {
                ToastUtils.showShort("提交失败");
            }
            Logger.info("reconciliation submit other info fail" + reason);

        }
    }


    @Override
    public void onError(int status, String message) {
        super.onError(status, message);
        // Network or server errors go through the base handling, and the message is then logged.
        Logger.info("reconciliation submit other info fail" + message);

    }
}
