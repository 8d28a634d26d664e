/*
 * Shows or hides the fee screen's exception-report entry according to the abnormal-report flag in
 * the response.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

/**
 * 是否已做过异常报备：已报备的订单不再显示异常入口
 */
class AbnormalReportShowCallback extends ProgressCallback {
    final OrderOtherFeesActivity activity;

    AbnormalReportShowCallback(OrderOtherFeesActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        // The callback is raw, so data arrives as Object; it must only be given this response
        // type, or the cast throws.
        DriverService.AbnormalReportShowResponse response = (DriverService.AbnormalReportShowResponse) data;
        activity.feeStatus = response.getResult().getAbnormalReport();
        // Only 0 shows both views; for example, 1 hides them.
        int visibility = activity.feeStatus == 0 ? View.VISIBLE : View.GONE;
        activity.btnException.setVisibility(visibility);
        activity.tvExceptionDesc.setVisibility(visibility);
    }
}
