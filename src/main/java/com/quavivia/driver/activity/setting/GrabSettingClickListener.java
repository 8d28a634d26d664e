/*
 * Forwards clicks from a view to GrabSettingActivity.onClick, using ButterKnife's
 * DebouncingOnClickListener so rapid repeat taps are dropped before they reach the activity.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GrabSettingClickListener extends DebouncingOnClickListener {
  final GrabSettingActivity_ViewBinding viewBinding;

  final GrabSettingActivity activity;

  GrabSettingClickListener(GrabSettingActivity_ViewBinding viewBinding, GrabSettingActivity activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
