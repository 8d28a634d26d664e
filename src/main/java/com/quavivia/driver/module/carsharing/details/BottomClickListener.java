/*
 * Click handler that the view binding attaches to bottom_layout. Each click that the debouncing
 * base lets through calls bottomBtn on the activity.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomClickListener extends DebouncingOnClickListener {

    final RouteDetailsActivity_ViewBinding binding;

    final RouteDetailsActivity activity;


    BottomClickListener(RouteDetailsActivity_ViewBinding binding, RouteDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.bottomBtn();
    }
}
