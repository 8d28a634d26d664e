/*
 * Debounced click handler for the rules label in the title bar. RouteReleaseActivity_ViewBinding
 * installs it, and each accepted tap calls RouteReleaseActivity.rules.
 */
package com.quavivia.driver.module.carsharing.release;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RulesClickListener extends DebouncingOnClickListener {
  final RouteReleaseActivity_ViewBinding binding;
  final RouteReleaseActivity activity;

  RulesClickListener(RouteReleaseActivity_ViewBinding binding, RouteReleaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.rules();
  }
}
