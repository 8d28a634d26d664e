/*
 * Butter Knife binding for CancelOrderPushPanel.ViewHolder. It finds the push text view in the
 * item view, failing if it is missing or not a TextView, and clears it on unbind. Calling unbind
 * twice throws.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class CancelOrderPushPanel$ViewHolder_ViewBinding implements Unbinder {
  private CancelOrderPushPanel.ViewHolder holder;

  @UiThread
  public CancelOrderPushPanel$ViewHolder_ViewBinding(CancelOrderPushPanel.ViewHolder holder, View source) {
    this.holder = holder;

    holder.pushContent = Utils.findRequiredViewAsType(source, R.id.push_content, "field 'pushContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderPushPanel.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.holder = null;

    holder.pushContent = null;
  }
}
