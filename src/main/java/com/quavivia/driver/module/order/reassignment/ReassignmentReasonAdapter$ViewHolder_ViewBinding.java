/*
 * Finds a reason row's label TextView under the row view and stores it in the holder.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class ReassignmentReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReassignmentReasonAdapter.ViewHolder holder;

  @UiThread
  public ReassignmentReasonAdapter$ViewHolder_ViewBinding(ReassignmentReasonAdapter.ViewHolder target,
      View source) {
    this.holder = target;

    // Throws IllegalStateException naming tvLabelName if the row layout lacks this id or the view
    // is not a TextView.
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_reason_label_name, "field 'tvLabelName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReassignmentReasonAdapter.ViewHolder target = this.holder;
    // A second unbind throws here, because the holder reference was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.tvLabelName = null;
  }
}
