package com.quavivia.driver.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click forwarding to fragment.onClick, debounced by Butter Knife so quick repeats are dropped.
 */
class HomeDutyClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;
  final HomeFragment fragment;

  HomeDutyClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }

}
