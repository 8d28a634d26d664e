/*
 * Fills a SeatAdapter.ViewHolder's label field from its row view and clears it on unbind.
 * ButterKnife.bind in the ViewHolder constructor creates it.
 */
package com.quavivia.driver.module.carsharing.release;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class SeatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeatAdapter.ViewHolder target;

  @UiThread
  public SeatAdapter$ViewHolder_ViewBinding(SeatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvLabelName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelName = null;
  }
}
