package com.quavivia.driver.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

/**
 * Connects the preference row's icon and text fields to their views, and clears them again on
 * unbind.
 */
public class OrderFlowFragment$UserPreferenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderFlowFragment.UserPreferenceAdapter.ViewHolder target;

  @UiThread
  public OrderFlowFragment$UserPreferenceAdapter$ViewHolder_ViewBinding(
      OrderFlowFragment.UserPreferenceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the item layout or has another view type.
    target.ivUserPreference = Utils.findRequiredViewAsType(source, R.id.iv_user_preference, "field 'ivUserPreference'", ImageView.class);
    target.tvUserPreference = Utils.findRequiredViewAsType(source, R.id.tv_user_preference, "field 'tvUserPreference'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFlowFragment.UserPreferenceAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPreference = null;
    target.tvUserPreference = null;
  }
}
