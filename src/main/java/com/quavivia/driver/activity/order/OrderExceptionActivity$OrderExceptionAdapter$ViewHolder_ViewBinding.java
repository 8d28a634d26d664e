/*
 * Binds one row of the order-exception reason list by finding five child views in the row's view
 * and storing them in the matching ViewHolder fields. The constructor does all lookups up front,
 * and unbind later releases them. The binding holds the holder in `target` between the two calls.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class OrderExceptionActivity$OrderExceptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderExceptionActivity.OrderExceptionAdapter.ViewHolder target;

  @UiThread
  public OrderExceptionActivity$OrderExceptionAdapter$ViewHolder_ViewBinding(
      OrderExceptionActivity.OrderExceptionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has another class, so a constructed holder never holds a null view here.
    target.clOrderExceptionText = Utils.findRequiredViewAsType(source, R.id.cl_order_exception_text, "field 'clOrderExceptionText'", ConstraintLayout.class);
    target.tvOrderExceptionText = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_text, "field 'tvOrderExceptionText'", TextView.class);
    target.cbOrderException = Utils.findRequiredViewAsType(source, R.id.cb_order_exception, "field 'cbOrderException'", CheckBox.class);
    target.clOrderExceptionDesc = Utils.findRequiredViewAsType(source, R.id.cl_order_exception_desc, "field 'clOrderExceptionDesc'", ConstraintLayout.class);
    target.tvOrderExceptionDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_exception_desc, "field 'tvOrderExceptionDesc'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderExceptionActivity.OrderExceptionAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is set to null right after this check. The
    // fields are then nulled so the holder stops referencing the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clOrderExceptionText = null;
    target.tvOrderExceptionText = null;
    target.cbOrderException = null;
    target.clOrderExceptionDesc = null;
    target.tvOrderExceptionDesc = null;
  }
}
