/*
 * Handles a successful route operation by requesting the route detail again, without changing the
 * "more" control as RouteOperateCallback does.
 */
package com.quavivia.driver.module.carsharing.details;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class RouteOperateRefreshCallback extends ProgressCallback {

    final RouteDetailsActivity activity;


    RouteOperateRefreshCallback(RouteDetailsActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a RouteOperateResponse, and any other type throws ClassCastException.
        onOperateResponse((DriverService.RouteOperateResponse) result);
    }

    public void onOperateResponse(DriverService.RouteOperateResponse response) {
        super.onResult(response);
        activity.requestRouteDetail();
    }

}
