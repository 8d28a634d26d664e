/*
 * Turns the data string of an ApplyChangeResponse into a LookReconciliationBean and hands it to
 * the activity. The JSON is read as a string map, written back to JSON and read again as the bean.
 */
package com.quavivia.driver.activity.order;

import android.text.TextUtils;

import com.weltario.GsonUtil;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.model.json.LookReconciliationBean;
import com.quavivia.driver.proto.DriverService;

import java.util.Map;

/**
 * 对账记录（applyChange 8）回调
 */
class LookReconciliationCallback extends ProgressCallback {
    final LookReconciliationActivity activity;

    LookReconciliationCallback(LookReconciliationActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        String json = ((DriverService.ApplyChangeResponse) result).getResult().getData();
        // Null or empty data leaves the screen as it was.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // The map type comes from ReconciliationMapToken, which is built with this callback.
        Map<String, String> data = GsonUtil.fromJson(json, new ReconciliationMapToken(this).getType());
        activity.bindReconciliation(GsonUtil.fromJson(GsonUtil.toJson(data), LookReconciliationBean.class));
    }
}
