/*
 * Handles a successful route operation response by reloading the route detail and hiding the
 * "more" control through setMoreVisible(false).
 */
package com.quavivia.driver.module.carsharing.details;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class RouteOperateCallback extends ProgressCallback {

    final RouteDetailsActivity activity;


    RouteOperateCallback(RouteDetailsActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a RouteOperateResponse, and any other type throws ClassCastException.
        onOperateResponse((DriverService.RouteOperateResponse) result);
    }

    public void onOperateResponse(DriverService.RouteOperateResponse response) {
        // The base handles the response before the detail is requested again.
        super.onResult(response);
        activity.requestRouteDetail();
        activity.setMoreVisible(false);
    }

}
