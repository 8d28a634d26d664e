/*
 * Wires NavigationSettingActivity's two RadioGroup fields to views in the layout and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view. Each
 * lookup goes through ButterKnife's Utils, which throws when the id is missing or the view has
 * another type.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class NavigationSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NavigationSettingActivity target;

  @UiThread
  public NavigationSettingActivity_ViewBinding(NavigationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationSettingActivity_ViewBinding(NavigationSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navigationContainer = Utils.findRequiredViewAsType(source, R.id.navigation_container, "field 'navigationContainer'", RadioGroup.class);
    target.forwardContainer = Utils.findRequiredViewAsType(source, R.id.car_head_forward_container, "field 'forwardContainer'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    NavigationSettingActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationContainer = null;
    target.forwardContainer = null;

    super.unbind();
  }
}
