/*
 * Click handler that the view binding attaches to the title-bar right icon. Each click that the
 * debouncing base lets through calls showMore on the activity.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreClickListener extends DebouncingOnClickListener {

    final RouteDetailsActivity_ViewBinding binding;

    final RouteDetailsActivity activity;


    MoreClickListener(RouteDetailsActivity_ViewBinding binding, RouteDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showMore();
    }
}
