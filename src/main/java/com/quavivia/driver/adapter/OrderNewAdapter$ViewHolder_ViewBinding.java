/*
 * Attaches the views of an inflated order row to the fields of an OrderNewAdapter.ViewHolder, and
 * detaches them again. The constructor resolves each field by its layout id and expected type.
 * unbind nulls them all, so the holder no longer refers to the row's views.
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

public class OrderNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private OrderNewAdapter.ViewHolder target;

  /**
   * Marked to run on the UI thread, since it touches views.
   */
  @UiThread
  public OrderNewAdapter$ViewHolder_ViewBinding(OrderNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type, and the quoted field name goes into that error message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvIcon'", ImageView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.service, "field 'mTvService'", TextView.class);
    target.mTvCartype = Utils.findRequiredViewAsType(source, R.id.cartype, "field 'mTvCartype'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTvTime'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mTvDate'", TextView.class);
    target.mTvFromAddress = Utils.findRequiredViewAsType(source, R.id.from_address, "field 'mTvFromAddress'", TextView.class);
    target.mTvFromAddressDesc = Utils.findRequiredViewAsType(source, R.id.from_address_desc, "field 'mTvFromAddressDesc'", TextView.class);
    target.mTvToAddress = Utils.findRequiredViewAsType(source, R.id.to_address, "field 'mTvToAddress'", TextView.class);
    target.mTvToAddressDesc = Utils.findRequiredViewAsType(source, R.id.to_address_desc, "field 'mTvToAddressDesc'", TextView.class);
    // Both parent layouts are LinearLayouts; the other fields are ImageViews or TextViews,
    // matching the holder's field types.
    target.mParentLayoutFromAddress = Utils.findRequiredViewAsType(source, R.id.parent_layout_from_address, "field 'mParentLayoutFromAddress'", LinearLayout.class);
    target.mParentLayoutToAddress = Utils.findRequiredViewAsType(source, R.id.parent_layout_to_address, "field 'mParentLayoutToAddress'", LinearLayout.class);
    target.ivOrderNewMark = Utils.findRequiredViewAsType(source, R.id.new_order_mark, "field 'ivOrderNewMark'", ImageView.class);
    target.ivProbabilityTag = Utils.findRequiredViewAsType(source, R.id.iv_probability_tag, "field 'ivProbabilityTag'", ImageView.class);
    target.ivAppointTag = Utils.findRequiredViewAsType(source, R.id.iv_appoint_tag, "field 'ivAppointTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNewAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be garbage collected even while the holder object
    // is still reachable.
    target.mIvIcon = null;
    target.mTvService = null;
    target.mTvCartype = null;
    target.mTvTime = null;
    target.mTvDate = null;
    target.mTvFromAddress = null;
    target.mTvFromAddressDesc = null;
    target.mTvToAddress = null;
    target.mTvToAddressDesc = null;
    target.mParentLayoutFromAddress = null;
    target.mParentLayoutToAddress = null;
    target.ivOrderNewMark = null;
    target.ivProbabilityTag = null;
    target.ivAppointTag = null;
  }
}
