/*
 * Debounced click handler for the seats row. RouteReleaseActivity_ViewBinding installs it, and
 * each accepted tap passes its view to RouteReleaseActivity.onClick, which opens the seat picker.
 */
package com.quavivia.driver.module.carsharing.release;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeatsClickListener extends DebouncingOnClickListener {
  final RouteReleaseActivity_ViewBinding binding;
  final RouteReleaseActivity activity;

  SeatsClickListener(RouteReleaseActivity_ViewBinding binding, RouteReleaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
