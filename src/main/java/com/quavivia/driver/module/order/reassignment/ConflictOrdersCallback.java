/*
 * Parses the server's list of conflicting orders into the activity. It then opens the selection
 * popup, or shows a toast when the list is empty.
 */
package com.quavivia.driver.module.order.reassignment;

import android.text.TextUtils;

import com.weltario.ToastUtils;
import com.weltario.GsonUtil;
import com.weltario.log.Logger;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

// 冲突订单回调
class ConflictOrdersCallback extends ProgressCallback {
    final OrderReassignmentActivity activity;

    ConflictOrdersCallback(OrderReassignmentActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        handleConflictOrdersResponse((DriverService.ApplyChangeResponse) response);
    }

    public void handleConflictOrdersResponse(DriverService.ApplyChangeResponse response) {
        super.onResult(response);
        String data = response.getResult().getData();
        Logger.debug("result", "onResult: " + GsonUtil.toJson(data));
        // Null or empty data returns early and leaves any earlier conflictOrders untouched, so
        // neither a popup nor a toast appears.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The parsed list replaces the activity's previous one, and showConflictPopup and the
        // select listener then index into it.
        activity.conflictOrders = GsonUtil.fromJson(data, new ConflictOrderListToken(this).getType());
        Logger.debug("result", "getConflictOrders onResult: " + GsonUtil.toJson(activity.conflictOrders));
        if (!activity.conflictOrders.isEmpty()) {
            activity.showConflictPopup();
        } else {
            ToastUtils.showShort("暂无相关的冲突订单～");
        }
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        Logger.debug("result", "onError: " + msg);
    }

}
