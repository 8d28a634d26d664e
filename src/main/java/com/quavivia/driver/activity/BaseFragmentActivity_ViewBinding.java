/*
 * Adds no bindings: both constructors pass the activity and root to BaseActivity_ViewBinding.
 */
package com.quavivia.driver.activity;

import android.view.View;

import androidx.annotation.UiThread;

public class BaseFragmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target, View source) {
    super(target, source);
  }
}
