/*
 * Click handler that the view binding attaches to ll_route_details_info. Each click that the
 * debouncing base lets through calls routeDetailsInfo on the activity.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouteInfoClickListener extends DebouncingOnClickListener {

    final RouteDetailsActivity_ViewBinding binding;

    final RouteDetailsActivity activity;


    RouteInfoClickListener(RouteDetailsActivity_ViewBinding binding, RouteDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.routeDetailsInfo();
    }
}
