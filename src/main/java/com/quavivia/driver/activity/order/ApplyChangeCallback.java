/*
 * Handles the reply to an apply-change request from the order history details screen. The
 * response's JSON data string is parsed into a string map, and its "type" entry is stored on the
 * activity as reconcileStatus. For two of the possible values, the title bar's right text is set
 * and made visible.
 */
package com.quavivia.driver.activity.order;

import android.text.TextUtils;
import android.view.View;

import com.weltario.GsonUtil;
import com.weltario.log.Logger;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

import java.lang.reflect.Type;
import java.util.Map;

class ApplyChangeCallback extends ProgressCallback {
    final OrderHistoryDetailsActivity activity;
    
    ApplyChangeCallback(OrderHistoryDetailsActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result) {
        DriverService.ApplyChangeResponse response = (DriverService.ApplyChangeResponse) result;
        handleApplyChange(response);
    }
    
    public void handleApplyChange(DriverService.ApplyChangeResponse applyChangeResponse) {
        // The parent's onResult runs first, before any parsing, so it happens even when the data
        // turns out to be empty.
        super.onResult(applyChangeResponse);
        String json = applyChangeResponse.getResult().getData();
        // Null or empty data returns early and leaves reconcileStatus and the title bar as they
        // were.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Type type = new ApplyChangeMapTypeToken(this).getType();
        Map<String, String> data = (Map<String, String>) GsonUtil.fromJson(json, type);
        activity.reconcileStatus = data.get("type");
        // Putting the literal first means a missing "type" entry (null) does not throw. Any value
        // other than "2" or "3" leaves the right text untouched.
        if ("2".equals(activity.reconcileStatus) || "3".equals(activity.reconcileStatus)) {
            activity.titleBarRightText.setText(R.string.to_apply_for_the_account);
            activity.titleBarRightText.setVisibility(View.VISIBLE);
        }
        Logger.info("apply change type " + activity.reconcileStatus);
    }
    
    @Override
    public void onError(int code, String msg) {
        Logger.info("apply change type " + msg);
    }
}
