/*
 * Click handler that the view binding attaches to traffic_imageview. Each click that the
 * debouncing base lets through calls setTrafficEnabled on the activity.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrafficClickListener extends DebouncingOnClickListener {

    final RouteDetailsActivity_ViewBinding binding;

    final RouteDetailsActivity activity;


    TrafficClickListener(RouteDetailsActivity_ViewBinding binding, RouteDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setTrafficEnabled();
    }
}
