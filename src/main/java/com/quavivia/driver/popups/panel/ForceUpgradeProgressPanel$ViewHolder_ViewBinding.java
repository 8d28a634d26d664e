/*
 * Connects a ForceUpgradeProgressPanel.ViewHolder to the four views of its layout, and later
 * clears them. The constructor looks up each view by id in the given source view and stores it on
 * the holder. unbind nulls those fields and releases the holder, and it may run only once per
 * binding.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class ForceUpgradeProgressPanel$ViewHolder_ViewBinding implements Unbinder {
  private ForceUpgradeProgressPanel.ViewHolder target;

  @UiThread
  public ForceUpgradeProgressPanel$ViewHolder_ViewBinding(ForceUpgradeProgressPanel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, and the
    // quoted field name appears in that error.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressPercent = Utils.findRequiredViewAsType(source, R.id.progress_percent, "field 'progressPercent'", TextView.class);
    target.progressNumber = Utils.findRequiredViewAsType(source, R.id.progress_number, "field 'progressNumber'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForceUpgradeProgressPanel.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.progressPercent = null;
    target.progressNumber = null;
    target.title = null;
  }
}
