/*
 * Binds the four views of one take-order setting row into the adapter's ViewHolder fields by id,
 * failing through Utils when a required view is missing or of the wrong type. unbind nulls target
 * first, so a second call throws IllegalStateException, then clears those fields. It has no base
 * binding and sets no listeners, and topLine is taken as a plain View without a cast.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class GrabSettingActivity$TakeOrderSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrabSettingActivity.TakeOrderSettingAdapter.ViewHolder target;

  @UiThread
  public GrabSettingActivity$TakeOrderSettingAdapter$ViewHolder_ViewBinding(
      GrabSettingActivity.TakeOrderSettingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.clTakeorderSetting = Utils.findRequiredViewAsType(source, R.id.cl_take_order_setting, "field 'clTakeorderSetting'", ConstraintLayout.class);
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.tvTypeNameText = Utils.findRequiredViewAsType(source, R.id.tv_take_order_type, "field 'tvTypeNameText'", TextView.class);
    target.cbTypeName = Utils.findRequiredViewAsType(source, R.id.cb_take_order, "field 'cbTypeName'", CheckBox.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version so the fields still
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GrabSettingActivity.TakeOrderSettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTakeorderSetting = null;
    target.topLine = null;
    target.tvTypeNameText = null;
    target.cbTypeName = null;
  }
}
