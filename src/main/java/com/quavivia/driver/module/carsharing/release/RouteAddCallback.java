/*
 * Handles the server reply to the route-add request sent by RouteReleaseActivity.routeRelease,
 * with the activity passed to the superclass as the dialog host. A result opens the new route,
 * tells listeners and closes the release screen.
 */
package com.quavivia.driver.module.carsharing.release;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.module.carsharing.details.RouteDetailsActivity;
import com.quavivia.driver.module.carsharing.event.FlagHolder;
import com.quavivia.driver.proto.DriverService;
import com.weltario.ToastUtils;

class RouteAddCallback extends ProgressCallback<DriverService.RouteAddResponse> {
    final RouteReleaseActivity activity;

    RouteAddCallback(RouteReleaseActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(DriverService.RouteAddResponse routeAddResponse) {
        onRouteAdded(routeAddResponse);
    }

    /**
     * The order matters: toast first, then open the details screen for the returned route id, then
     * post FlagHolder(true) on the event bus, and only then finish the release activity so going
     * back does not return to it.
     */
    public void onRouteAdded(DriverService.RouteAddResponse routeAdd) {
        ToastUtils.showShort("发布成功");
        RouteDetailsActivity.start(activity, routeAdd.getResult().getRouteID());
        EventBus.getDefault().post(new FlagHolder(true));
        ActivityNavigator.finishActivity(activity);
    }
}
