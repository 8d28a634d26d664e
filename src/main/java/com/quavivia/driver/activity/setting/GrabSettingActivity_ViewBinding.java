/*
 * Binds GrabSettingActivity's views by id. The switch is stored as aSwitch, cast to SwitchButton,
 * and given a debounced listener that calls onClick, while the two groups, the list and the submit
 * button are looked up as typed fields. unbind nulls target first so a repeat call throws, clears
 * the fields, detaches the switch listener and then lets the base binding finish.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;
import com.quavivia.driver.widget.SwitchButton;

public class GrabSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GrabSettingActivity target;

  private View switchView;

  @UiThread
  public GrabSettingActivity_ViewBinding(GrabSettingActivity target) {
    // The one-argument form searches the whole window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabSettingActivity_ViewBinding(final GrabSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // A single lookup serves both the field and the click method, so a missing switch fails with a
    // message naming both.
    View view = Utils.findRequiredView(source, R.id.grab_setting_switch, "field 'aSwitch' and method 'onClick'");
    target.aSwitch = Utils.castView(view, R.id.grab_setting_switch, "field 'aSwitch'", SwitchButton.class);
    switchView = view;
    view.setOnClickListener(new GrabSwitchClickListener(this, target));
    target.grabOrderGroup = Utils.findRequiredViewAsType(source, R.id.grab_order_setting_group, "field 'grabOrderGroup'", Group.class);
    target.takeOrderGroup = Utils.findRequiredViewAsType(source, R.id.take_order_setting_group, "field 'takeOrderGroup'", Group.class);
    target.rvTakeOrderSetting = Utils.findRequiredViewAsType(source, R.id.rv_take_order_setting, "field 'rvTakeOrderSetting'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    GrabSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aSwitch = null;
    target.grabOrderGroup = null;
    target.takeOrderGroup = null;
    target.rvTakeOrderSetting = null;
    target.btnSubmit = null;

    // switchView still holds the view after aSwitch is nulled, which lets its listener be removed
    // here.
    switchView.setOnClickListener(null);
    switchView = null;

    super.unbind();
  }
}
