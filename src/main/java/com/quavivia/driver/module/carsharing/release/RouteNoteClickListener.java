/*
 * Debounced click handler for the note row. RouteReleaseActivity_ViewBinding installs it, and each
 * accepted tap passes its view to RouteReleaseActivity.onClick, which opens the note dialog.
 */
package com.quavivia.driver.module.carsharing.release;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouteNoteClickListener extends DebouncingOnClickListener {
  final RouteReleaseActivity_ViewBinding binding;
  final RouteReleaseActivity activity;

  RouteNoteClickListener(RouteReleaseActivity_ViewBinding binding, RouteReleaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
