/*
 * Finds a type row's label under the row view and stores it in the holder.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class ReassignmentTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReassignmentTypeAdapter.ViewHolder holder;

  @UiThread
  public ReassignmentTypeAdapter$ViewHolder_ViewBinding(ReassignmentTypeAdapter.ViewHolder target,
      View source) {
    this.holder = target;

    // The lookup is limited to the row view, so the same id in the activity layout does not
    // collide; a missing id or a non-TextView throws IllegalStateException.
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_order_reassignment_type_content, "field 'tvLabelName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReassignmentTypeAdapter.ViewHolder target = this.holder;
    // A second unbind throws, because the holder reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.tvLabelName = null;
  }
}
