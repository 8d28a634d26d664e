/*
 * Binds and clears the reassignment push holder's only view. The constructor finds the
 * push_content TextView in the source view and stores it on the holder. unbind nulls the field and
 * the target, so a second call throws.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class ReassignmentPushPanel$ViewHolder_ViewBinding implements Unbinder {
  private ReassignmentPushPanel.ViewHolder target;

  @UiThread
  public ReassignmentPushPanel$ViewHolder_ViewBinding(ReassignmentPushPanel.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming this field if the id is absent or the view is not a TextView.
    target.pushContent = Utils.findRequiredViewAsType(source, R.id.push_content, "field 'pushContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReassignmentPushPanel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind reaches the exception above.
    this.target = null;

    target.pushContent = null;
  }
}
