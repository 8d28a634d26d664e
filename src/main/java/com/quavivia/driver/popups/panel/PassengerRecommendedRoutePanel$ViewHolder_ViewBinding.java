/*
 * Binds and clears the single view of the passenger-recommended-route holder. The constructor
 * finds the push_content TextView in the source view and stores it on the holder. unbind nulls
 * both the field and the target, so a second unbind throws.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class PassengerRecommendedRoutePanel$ViewHolder_ViewBinding implements Unbinder {
  private PassengerRecommendedRoutePanel.ViewHolder target;

  @UiThread
  public PassengerRecommendedRoutePanel$ViewHolder_ViewBinding(PassengerRecommendedRoutePanel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming this field if the id is missing or the
    // view is not a TextView.
    target.pushContent = Utils.findRequiredViewAsType(source, R.id.push_content, "field 'pushContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PassengerRecommendedRoutePanel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so any later unbind call hits the exception above.
    this.target = null;

    target.pushContent = null;
  }
}
