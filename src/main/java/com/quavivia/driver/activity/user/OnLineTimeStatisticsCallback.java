/*
 * Handles a statistics reply for OnLineTimeActivity. Base result handling runs first, then a
 * non-empty data string opens a web page titled from online_time_title with that string as its
 * content.
 */
package com.quavivia.driver.activity.user;

import android.text.TextUtils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class OnLineTimeStatisticsCallback extends ProgressCallback {
    final OnLineTimeActivity activity;

    OnLineTimeStatisticsCallback(OnLineTimeActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    public void handleOnLineTimeStatistics(DriverService.StatisticsResponse response) {
        super.onResult(response);
        // TextUtils.isEmpty treats both null and "" as empty, so neither case opens a page.
        if (!TextUtils.isEmpty(response.getResult().getData())) {
            WebViewActivity.start(this.activity, this.activity.getResources().getString(R.string.online_time_title), response.getResult().getData());
        }
    }

    @Override
    public void onResult(Object response) {
        handleOnLineTimeStatistics((DriverService.StatisticsResponse) response);
    }
}
