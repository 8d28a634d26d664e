/*
 * Click handler that the view binding attaches to btn_route_share. Each click that the debouncing
 * base lets through calls sharedRoute on the activity.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {

    final RouteDetailsActivity_ViewBinding binding;

    final RouteDetailsActivity activity;


    ShareClickListener(RouteDetailsActivity_ViewBinding binding, RouteDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sharedRoute();
    }
}
