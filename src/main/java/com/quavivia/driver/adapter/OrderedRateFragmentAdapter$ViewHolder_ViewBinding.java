/*
 * Resolves the four TextViews of a daily rate row by layout id into an
 * OrderedRateFragmentAdapter.ViewHolder, and clears them on unbind.
 */
package com.quavivia.driver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class OrderedRateFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderedRateFragmentAdapter.ViewHolder target;

  @UiThread
  public OrderedRateFragmentAdapter$ViewHolder_ViewBinding(OrderedRateFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView.
    target.date = Utils.findRequiredViewAsType(source, R.id.item_fragment_ordered_rate_date, "field 'date'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.item_fragment_ordered_rate_rate, "field 'rate'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.item_fragment_ordered_rate_complete, "field 'complete'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.item_fragment_ordered_rate_total, "field 'total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderedRateFragmentAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the holder stops referring to the row's views after unbind.
    target.date = null;
    target.rate = null;
    target.complete = null;
    target.total = null;
  }
}
