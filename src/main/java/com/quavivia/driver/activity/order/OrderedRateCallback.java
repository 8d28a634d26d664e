/*
 * Takes the statistics response for OrderedRateActivity. It parses the JSON string in the result
 * into an OrderedRateBean, stores it on the activity and builds the view pager from it.
 */
package com.quavivia.driver.activity.order;

import com.weltario.log.Logger;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.model.json.OrderedRateBean;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.JsonUtil;

import org.json.JSONObject;

class OrderedRateCallback extends ProgressCallback {

    final OrderedRateActivity activity;

    OrderedRateCallback(OrderedRateActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object reportResult) {
        handleStatistics((DriverService.StatisticsResponse) reportResult);
    }

    public void handleStatistics(DriverService.StatisticsResponse response) {
        // The base handling runs first, before any parsing is attempted.
        super.onResult(response);
        try {
            // Parsing into a JSONObject throws on malformed data.
            JSONObject jsonObject = new JSONObject(response.getResult().getData());
            activity.rateBean = JsonUtil.fromJson(OrderedRateBean.class, jsonObject);
            activity.initViewPager();
        } catch (Exception e) {
            // Any exception from parsing skips initViewPager and leaves rateBean unchanged.
            Logger.error("getOrderedRateList", e);
        }
    }

    @Override
    public void onError(int status, String message) {
        super.onError(status, message);
    }


}
