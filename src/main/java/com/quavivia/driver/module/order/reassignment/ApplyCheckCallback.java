/*
 * Handles the server's answer to whether the driver may apply for reassignment, and switches the
 * activity between its application form and its default explanation layout. The response data is a
 * JSON object parsed into a string map. Only the string "true" under isOk counts as permission.
 */
package com.quavivia.driver.module.order.reassignment;

import android.text.TextUtils;
import android.view.View;

import com.weltario.GsonUtil;
import com.weltario.log.Logger;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

import java.util.Map;

// 申请检查回调
class ApplyCheckCallback extends ProgressCallback {
    final OrderReassignmentActivity activity;

    ApplyCheckCallback(OrderReassignmentActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        handleApplyCheckResponse((DriverService.ApplyChangeResponse) response);
    }

    public void handleApplyCheckResponse(DriverService.ApplyChangeResponse response) {
        // The parent's result handling runs first, before the response data is read or parsed.
        super.onResult(response);
        String data = response.getResult().getData();
        Map<String, String> result = GsonUtil.fromJson(data, new ApplyCheckToken(this).getType());
        // A map that failed to parse, a missing key, or any other value such as "True" or "1" all
        // count as a refusal.
        boolean isOk = result != null && "true".equals(result.get("isOk"));
        if (isOk) {
            activity.llOrderReassignBox.setVisibility(View.VISIBLE);
            activity.llDefLayout.setVisibility(View.GONE);
            activity.titleBarRightText.setVisibility(View.VISIBLE);
            Logger.info("Can apply for reassignment");
        } else {
            // When parsing fails the reason stays null, the default text is kept, and the log line
            // ends in "null".
            String reason = result == null ? null : result.get("reason");
            if (!TextUtils.isEmpty(reason)) {
                activity.tvDefContent.setText(reason);
            }
            activity.titleBarRightText.setVisibility(View.GONE);
            activity.llOrderReassignBox.setVisibility(View.GONE);
            activity.llDefLayout.setVisibility(View.VISIBLE);
            Logger.info("Cannot apply for reassignment" + reason);
        }
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
    }
}
