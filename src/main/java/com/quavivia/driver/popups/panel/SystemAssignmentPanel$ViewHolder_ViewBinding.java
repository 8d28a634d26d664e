/*
 * Binds and clears the seven views of the system-assignment dialog holder. The constructor finds
 * each TextView, FrameLayout, Button and LinearLayout in the source view by id and stores it on
 * the holder. unbind nulls every field and the target, so calling it twice throws.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class SystemAssignmentPanel$ViewHolder_ViewBinding implements Unbinder {
  private SystemAssignmentPanel.ViewHolder target;

  @UiThread
  public SystemAssignmentPanel$ViewHolder_ViewBinding(SystemAssignmentPanel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming its field if the id is missing or the view is another
    // type. The three buttons use the platform android.R ids rather than app ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.content_panel, "field 'contentPanel'", FrameLayout.class);
    target.button3 = Utils.findRequiredViewAsType(source, android.R.id.button3, "field 'button3'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, android.R.id.button2, "field 'button2'", Button.class);
    target.button1 = Utils.findRequiredViewAsType(source, android.R.id.button1, "field 'button1'", Button.class);
    target.buttonPanel = Utils.findRequiredViewAsType(source, R.id.button_panel, "field 'buttonPanel'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SystemAssignmentPanel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so any repeated unbind hits the state exception
    // instead of clearing fields again.
    this.target = null;

    target.title = null;
    target.message = null;
    target.contentPanel = null;
    target.button3 = null;
    target.button2 = null;
    target.button1 = null;
    target.buttonPanel = null;
  }
}
