/*
 * Wires an OrderConflictAdapter.ViewHolder to its row layout. The constructor looks up four
 * required child views of the inflated row by id and stores them in the holder's fields, and
 * unbind sets those fields back to null.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class OrderConflictAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, so a second unbind call is detected and throws.
   */
  private OrderConflictAdapter.ViewHolder target;

  @UiThread
  public OrderConflictAdapter$ViewHolder_ViewBinding(OrderConflictAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // another type, so a layout mismatch fails at binding time rather than on first use.
    target.llConflictBox = Utils.findRequiredViewAsType(source, R.id.ll_order_conflict_box, "field 'llConflictBox'", LinearLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_conflict_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_conflict_datetime, "field 'tvOrderTime'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_order_service_name, "field 'tvServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConflictAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llConflictBox = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvServiceName = null;
  }
}
