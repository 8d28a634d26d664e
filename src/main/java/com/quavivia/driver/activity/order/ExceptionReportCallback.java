/*
 * Loads the exception reasons from the server: the reply's item JSON is parsed into report items,
 * the first becomes the default selection, the adapter is filled, and one analytics error is sent
 * if any item lacks a hint.
 */
package com.quavivia.driver.activity.order;

import android.text.TextUtils;

import com.weltario.AppGlobals;
import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

import java.util.Arrays;
import java.util.List;

class ExceptionReportCallback extends ProgressCallback {
    final OrderExceptionActivity activity;

    ExceptionReportCallback(OrderExceptionActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        DriverService.AbnormalReportItemsResponse response = (DriverService.AbnormalReportItemsResponse) data;
        handleReportItems(response);
    }

    public void handleReportItems(DriverService.AbnormalReportItemsResponse response) {

        // Arrays.asList wraps the parsed array in a fixed-size list; adding or removing through it
        // throws UnsupportedOperationException.
        List<ExceptionReportItem> list = Arrays.asList(AppGlobals.GsonUtil.fromJson(
                response.getResult().getReportItems(), ExceptionReportItem[].class));
        // The first item starts selected and becomes the default choice.
        if (!list.isEmpty()) {
            list.get(0).setSelected(true);
            activity.selectedException = list.get(0);
        }
        activity.exceptionAdapter.setItems(list);

        // Stops at the first item with an empty hint, so the raw JSON and order id are reported at
        // most once per response.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getHint())) {
                MobclickAgent.reportError(activity,
                        response.getResult().getReportItems() + " orderId:" + activity.orderId);
                break;
            }
        }
    }
}
