/*
 * Fills the eight view fields of a normal system-message row from its inflated layout by resource
 * id, and clears them again on unbind.
 */
package com.quavivia.driver.module.msg.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class SystemMsgActivity$SystemMsgAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private SystemMsgActivity.SystemMsgAdapter.NormalViewHolder target;

  @UiThread
  public SystemMsgActivity$SystemMsgAdapter$NormalViewHolder_ViewBinding(SystemMsgActivity.SystemMsgAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming this field when the id is absent or
    // the view has another type.
    target.tvDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_dispatch_time, "field 'tvDispatchTime'", TextView.class);
    target.tvViewDetails = Utils.findRequiredViewAsType(source, R.id.tv_click_view_details, "field 'tvViewDetails'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvNotifyName = Utils.findRequiredViewAsType(source, R.id.tv_order_notify_name, "field 'tvNotifyName'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_order_service_name, "field 'tvServiceName'", TextView.class);
    target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_order_book_time, "field 'tvBookTime'", TextView.class);
    target.llOrderTypeBox = Utils.findRequiredViewAsType(source, R.id.ll_order_type_box, "field 'llOrderTypeBox'", LinearLayout.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    SystemMsgActivity.SystemMsgAdapter.NormalViewHolder target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.tvDispatchTime = null;
    target.tvViewDetails = null;
    target.tvOrderType = null;
    target.tvOrderNumber = null;
    target.tvNotifyName = null;
    target.tvServiceName = null;
    target.tvBookTime = null;
    target.llOrderTypeBox = null;
  }
}
