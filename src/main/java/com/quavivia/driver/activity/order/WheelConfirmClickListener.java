/*
 * Applies the route option chosen on the wheel. Its type is stored in StatusCodes.cancelledCode
 * and in the activity's navigateModel, the route search flag is reset and the route is redrawn.
 * The dialog is closed last.
 */
package com.quavivia.driver.activity.order;

import android.app.Dialog;
import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.constant.StatusCodes;
import com.quavivia.driver.module.order.route.RouteOption;
import com.quavivia.driver.widget.wheel.WheelView;

class WheelConfirmClickListener extends DebouncedClickListener {
    final OrderFlowActivity activity;
    final Dialog dialog;
    final WheelView wheelView;
    
    WheelConfirmClickListener(OrderFlowActivity activity, WheelView wheelView, Dialog dialog) {
        this.activity = activity;
        this.wheelView = wheelView;
        this.dialog = dialog;
    }
    
    @Override
    public void onDebouncedClick(View v) {
        // getSelectedItem is cast directly, so the wheel's items must be RouteOption objects.
        RouteOption option = (RouteOption) wheelView.getSelectedItem();
        StatusCodes.cancelledCode = option.getType();
        activity.navigateModel = option.getType();
        // routeSearchStarted is set to false before drawRoute, so drawRoute sees the flag cleared.
        activity.routeSearchStarted = false;
        // A chosen POI takes precedence. Without one, the route is drawn to getNavigationTarget().
        activity.drawRoute(activity.poiItem == null ? activity.getNavigationTarget() : activity.poiItem.getLatLonPoint());
        dialog.dismiss();
    }
}
