/*
 * Handles a successful route operation by closing the route detail screen through
 * ActivityNavigator.finishActivity instead of refreshing it.
 */
package com.quavivia.driver.module.carsharing.details;

import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class RouteOperateFinishCallback extends ProgressCallback {

    final RouteDetailsActivity activity;


    RouteOperateFinishCallback(RouteDetailsActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a RouteOperateResponse, and any other type throws ClassCastException.
        onOperateResponse((DriverService.RouteOperateResponse) result);
    }

    public void onOperateResponse(DriverService.RouteOperateResponse response) {
        // The base handles the response before the activity is finished, so its work runs while
        // the screen is still open.
        super.onResult(response);
        ActivityNavigator.finishActivity(activity);
    }
}
