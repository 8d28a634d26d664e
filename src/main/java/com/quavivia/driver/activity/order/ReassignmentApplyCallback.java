/*
 * Decides from an apply-change response whether the driver may apply for order reassignment. The
 * data JSON is parsed into a string map, and only an "isOk" value of exactly "true" opens
 * OrderReassignmentActivity for the current order. Otherwise the server's reason, if there is one,
 * is shown in a short toast. The outcome is logged in both cases.
 */
package com.quavivia.driver.activity.order;

import android.text.TextUtils;

import com.weltario.ToastUtils;
import com.weltario.GsonUtil;
import com.weltario.log.Logger;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.module.order.reassignment.OrderReassignmentActivity;
import com.quavivia.driver.proto.DriverService;

import java.lang.reflect.Type;
import java.util.Map;

class ReassignmentApplyCallback extends ProgressCallback {
    final OrderFlowActivity activity;
    
    ReassignmentApplyCallback(OrderFlowActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result) {
        DriverService.ApplyChangeResponse response = (DriverService.ApplyChangeResponse) result;
        handleApplyChange(response);
    }
    
    public void handleApplyChange(DriverService.ApplyChangeResponse applyChangeResponse) {
        // The parent's onResult runs before parsing, so it happens whatever the data says.
        super.onResult(applyChangeResponse);
        String json = applyChangeResponse.getResult().getData();
        Type type = new ReassignmentMapTypeToken(this).getType();
        Map<String, String> data = (Map<String, String>) GsonUtil.fromJson(json, type);
        // A null map, a missing isOk, or any other text such as "TRUE" or "false" all take the
        // refusal branch.
        if (data == null || !"true".equals(data.get("isOk"))) {
            // The null check is needed because data can be null here, and calling get on it would
            // throw.
            String reason = data == null ? null : data.get("reason");
            // With no reason text, nothing is toasted and only the log line records the refusal.
            if (!TextUtils.isEmpty(reason)) {
                ToastUtils.showShort(reason);
            }
            Logger.info("Cannot apply for reassignment" + reason);
        } else {
            OrderReassignmentActivity.start(activity, activity.orderId);
            Logger.info("Can apply for reassignment");
        }
    }
    
    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
    }
}
