/*
 * Opens WebViewActivity from OrderedRateActivity, using the ordered_rate string as the title and
 * the reply's data as the page address. Errors are not overridden here, so ProgressCallback
 * handles them.
 */
package com.quavivia.driver.activity.order;

import android.text.TextUtils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

/**
 * The ordered-rate rules (statistics type 41): the reply's data is the rules page's address.
 */
class StatisticsCallback extends ProgressCallback {
    final OrderedRateActivity activity;

    StatisticsCallback(OrderedRateActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        DriverService.StatisticsResponse result = (DriverService.StatisticsResponse) response;
        // Null or empty data opens nothing. This callback shows no message in that case, so the
        // driver stays on the current screen.
        if (!TextUtils.isEmpty(result.getResult().getData())) {
            WebViewActivity.start(activity, activity.getResources().getString(R.string.ordered_rate), result.getResult().getData());
        }
    }
}
