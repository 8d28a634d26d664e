/*
 * Connects the fields of an OrderHistoryListAdapter row holder to the views of an inflated history
 * row, and releases them again. The constructor resolves nine views by id under source and stores
 * them in the holder. unbind nulls the same nine fields and drops the target, so a second unbind
 * throws.
 */
package com.quavivia.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class OrderHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderHistoryListAdapter.ViewHolder target;

  @UiThread
  public OrderHistoryListAdapter$ViewHolder_ViewBinding(OrderHistoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given view class and otherwise
    // fails with the quoted field name; the ids must stay in step with the @BindView annotations
    // on the holder.
    target.containerHistory = Utils.findRequiredViewAsType(source, R.id.container_history_item, "field 'containerHistory'", LinearLayout.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id_history, "field 'orderId'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status_history, "field 'orderStatus'", TextView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type_history, "field 'serviceType'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type_history, "field 'carType'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price_history, "field 'orderPrice'", TextView.class);
    target.timeOrder = Utils.findRequiredViewAsType(source, R.id.time_order_history, "field 'timeOrder'", TextView.class);
    target.payTypeIcon = Utils.findRequiredViewAsType(source, R.id.pay_type_icon_history, "field 'payTypeIcon'", ImageView.class);
    target.channalName = Utils.findRequiredViewAsType(source, R.id.channal_name, "field 'channalName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryListAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first makes any later call hit the check above.
    this.target = null;

    target.containerHistory = null;
    target.orderId = null;
    target.orderStatus = null;
    target.serviceType = null;
    target.carType = null;
    target.orderPrice = null;
    target.timeOrder = null;
    target.payTypeIcon = null;
    target.channalName = null;
  }
}
