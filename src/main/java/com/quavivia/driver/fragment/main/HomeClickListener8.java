package com.quavivia.driver.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Only clicks passing Butter Knife's debounce reach fragment.onClick, with the clicked view.
 */
class HomeClickListener8 extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;
  final HomeFragment fragment;

  HomeClickListener8(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }

}
