/*
 * Debounced click handler for the release button. RouteReleaseActivity_ViewBinding installs it,
 * and each accepted tap calls RouteReleaseActivity.routeRelease to send the route.
 */
package com.quavivia.driver.module.carsharing.release;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouteReleaseClickListener extends DebouncingOnClickListener {
  final RouteReleaseActivity_ViewBinding binding;
  final RouteReleaseActivity activity;

  RouteReleaseClickListener(RouteReleaseActivity_ViewBinding binding, RouteReleaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.routeRelease();
  }
}
