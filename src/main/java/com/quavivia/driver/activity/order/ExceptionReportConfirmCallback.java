/*
 * Finishes a confirmed exception report: it opens the order confirmation screen for the same
 * order, returns RESULT_OK with an isSubmit flag to this screen's caller, then leaves through the
 * title-bar back handler.
 */
package com.quavivia.driver.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class ExceptionReportConfirmCallback extends ProgressCallback {
    final OrderExceptionActivity activity;
    final String orderId;

    ExceptionReportConfirmCallback(OrderExceptionActivity activity, CountedDialogHost dialogHost, String orderId) {
        super(dialogHost);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onResult(Object data) {
        DriverService.AbnormalReportConfirmResponse response = (DriverService.AbnormalReportConfirmResponse) data;
        handleConfirmResponse(response);
    }

    public void handleConfirmResponse(DriverService.AbnormalReportConfirmResponse response) {
        OrderConfirmActivity.start(activity, orderId);
        // The activity's own launch intent is reused as the result data, so the caller gets its
        // original extras plus isSubmit.
        Intent intent = activity.getIntent();
        intent.putExtra("isSubmit", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.onTitleBarBackIconClick();
    }
}
