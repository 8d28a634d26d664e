/*
 * Receives the route detail response and binds it into RouteDetailsActivity. An error with code -1
 * opens dialog 101 (handled by BackDialogListener), and any other code gets the base class's
 * handling.
 */
package com.quavivia.driver.module.carsharing.details;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class RouteDetailCallback extends ProgressCallback {

    final RouteDetailsActivity activity;


    RouteDetailCallback(RouteDetailsActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a RouteDetailResponse, and any other type throws ClassCastException.
        onDetailResponse((DriverService.RouteDetailResponse) result);
    }

    public void onDetailResponse(DriverService.RouteDetailResponse response) {
        // The base sees the response before routeDetail is replaced and bindRouteDetail reads it.
        super.onResult(response);
        activity.routeDetail = response.getResult().getDetail();
        activity.bindRouteDetail();
    }

    @Override
    public void onError(int code, String message) {
        if (code == -1) {
            activity.showCountedDialog(101);
        } else {
            super.onError(code, message);
        }
    }

}
