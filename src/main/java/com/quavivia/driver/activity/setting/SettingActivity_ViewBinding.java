/*
 * Connects SettingActivity's twelve view fields to their layout ids and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as the root to search. Every
 * lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws when the id is absent or
 * the view is not of the expected class, so a layout change fails at bind time rather than later.
 * unbind may run only once: it nulls target first and throws if called again.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    // Base-class bindings run first, with the same target and source, before this class sets its
    // own fields.
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error thrown when the view is missing or of the wrong
    // type.
    target.version = Utils.findRequiredViewAsType(source, R.id.check_update_version, "field 'version'", TextView.class);
    target.updateRedPoint = Utils.findRequiredViewAsType(source, R.id.check_update_new_icon, "field 'updateRedPoint'", ImageView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'btnLogout'", Button.class);
    target.clAboutAA = Utils.findRequiredViewAsType(source, R.id.about_panel, "field 'clAboutAA'", ConstraintLayout.class);
    target.clChangePwd = Utils.findRequiredViewAsType(source, R.id.change_password_panel, "field 'clChangePwd'", ConstraintLayout.class);
    target.clNavigation = Utils.findRequiredViewAsType(source, R.id.navigation_panel, "field 'clNavigation'", ConstraintLayout.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.common_use_address, "field 'clAddress'", ConstraintLayout.class);
    target.clGrabOrderSetting = Utils.findRequiredViewAsType(source, R.id.grab_order_setting, "field 'clGrabOrderSetting'", ConstraintLayout.class);
    target.clBeginnerHelp = Utils.findRequiredViewAsType(source, R.id.beginner_help, "field 'clBeginnerHelp'", ConstraintLayout.class);
    target.clUrgentHelp = Utils.findRequiredViewAsType(source, R.id.urgent_help, "field 'clUrgentHelp'", ConstraintLayout.class);
    target.clCheckUpdate = Utils.findRequiredViewAsType(source, R.id.check_update, "field 'clCheckUpdate'", ConstraintLayout.class);
    target.clCancelAccount = Utils.findRequiredViewAsType(source, R.id.cancel_account_panel, "field 'clCancelAccount'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings end; code
    // that reads a field after that sees null.
    target.version = null;
    target.updateRedPoint = null;
    target.btnLogout = null;
    target.clAboutAA = null;
    target.clChangePwd = null;
    target.clNavigation = null;
    target.clAddress = null;
    target.clGrabOrderSetting = null;
    target.clBeginnerHelp = null;
    target.clUrgentHelp = null;
    target.clCheckUpdate = null;
    target.clCancelAccount = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
