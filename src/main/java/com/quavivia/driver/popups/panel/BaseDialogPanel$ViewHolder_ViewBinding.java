/*
 * Fills the dialog panel's view-holder fields by id from the inflated layout and nulls them again
 * on unbind. The holder's constructor calls ButterKnife.bind, so each new holder gets its own
 * binding object and its own lookups.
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

public class BaseDialogPanel$ViewHolder_ViewBinding implements Unbinder {
  private BaseDialogPanel.ViewHolder target;

  @UiThread
  public BaseDialogPanel$ViewHolder_ViewBinding(BaseDialogPanel.ViewHolder target, View source) {
    this.target = target;

    // Lookups throw an IllegalStateException naming the field when a view is missing or has the
    // wrong type, so a layout lacking one of these ids fails as soon as the holder is created.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.content_panel, "field 'contentPanel'", FrameLayout.class);
    // The three buttons use the platform ids android.R.id.button1 to button3 rather than app ids,
    // so the layout has to declare those framework ids.
    target.button3 = Utils.findRequiredViewAsType(source, android.R.id.button3, "field 'button3'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, android.R.id.button2, "field 'button2'", Button.class);
    target.button1 = Utils.findRequiredViewAsType(source, android.R.id.button1, "field 'button1'", Button.class);
    target.buttonPanel = Utils.findRequiredViewAsType(source, R.id.button_panel, "field 'buttonPanel'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseDialogPanel.ViewHolder target = this.target;
    // The target is nulled before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
