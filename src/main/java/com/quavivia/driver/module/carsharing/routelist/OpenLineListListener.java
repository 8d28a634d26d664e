/*
 * Handles taps on the route list's title-bar action by opening RouteLineListActivity from the held
 * RouteListActivity, through DebouncedClickListener's onDebouncedClick hook.
 */
package com.quavivia.driver.module.carsharing.routelist;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.module.carsharing.linelist.RouteLineListActivity;

class OpenLineListListener extends DebouncedClickListener {
    final RouteListActivity activity;
    
    OpenLineListListener(RouteListActivity activity) {
        this.activity=activity;
    }
    
    @Override
    public void onDebouncedClick(View view) {
        RouteLineListActivity.start(activity);
    }
}
