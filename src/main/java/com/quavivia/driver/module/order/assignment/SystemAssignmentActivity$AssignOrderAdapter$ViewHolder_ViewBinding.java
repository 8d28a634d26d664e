/*
 * Binds and later releases the nine views of one assignment-list row holder. ButterKnife.bind in
 * the holder's constructor leads here. The constructor looks each view up by id in the row's root
 * and stores it in the matching holder field. unbind clears those fields and drops the holder, so
 * it works once per binding.
 */
package com.quavivia.driver.module.order.assignment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class SystemAssignmentActivity$AssignOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to tell whether the bindings are
   * still live.
   */
  private SystemAssignmentActivity.AssignOrderAdapter.ViewHolder target;

  @UiThread
  public SystemAssignmentActivity$AssignOrderAdapter$ViewHolder_ViewBinding(
      SystemAssignmentActivity.AssignOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row layout or
    // the view has another class. A layout change therefore fails at bind time instead of leaving
    // a null field.
    target.containerToAddress = Utils.findRequiredViewAsType(source, R.id.container_to_address, "field 'containerToAddress'", LinearLayout.class);
    target.containerFromAddress = Utils.findRequiredViewAsType(source, R.id.container_from_address, "field 'containerFromAddress'", LinearLayout.class);
    target.containerOrderAccepted = Utils.findRequiredViewAsType(source, R.id.container_order_accepted, "field 'containerOrderAccepted'", LinearLayout.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    // The tv_time_day id is stored in the field named tvDatetimeDay, the one field whose name
    // differs from its id.
    target.tvDatetimeDay = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tvDatetimeDay'", TextView.class);
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
    target.tvFromAddressDescribe = Utils.findRequiredViewAsType(source, R.id.tv_from_address_describe, "field 'tvFromAddressDescribe'", TextView.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", TextView.class);
    target.tvToAddressDescribe = Utils.findRequiredViewAsType(source, R.id.tv_to_address_describe, "field 'tvToAddressDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemAssignmentActivity.AssignOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerToAddress = null;
    target.containerFromAddress = null;
    target.containerOrderAccepted = null;
    target.tvServiceType = null;
    target.tvDatetimeDay = null;
    target.tvFromAddress = null;
    target.tvFromAddressDescribe = null;
    target.tvToAddress = null;
    target.tvToAddressDescribe = null;
  }
}
