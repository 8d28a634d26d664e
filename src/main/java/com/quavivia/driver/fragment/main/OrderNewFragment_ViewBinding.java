/*
 * Binds OrderNewFragment's view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup is required and typed, so a missing id or a wrong view class
 * fails here rather than later in the fragment.
 */
package com.quavivia.driver.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;

public class OrderNewFragment_ViewBinding implements Unbinder {
  private OrderNewFragment target;

  @UiThread
  public OrderNewFragment_ViewBinding(OrderNewFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when a lookup fails.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleTextView'", TextView.class);
    target.orderNewRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'orderNewRecyclerView'", XRecyclerView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.inServiceLayout = Utils.findRequiredViewAsType(source, R.id.in_service_layout, "field 'inServiceLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNewFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing target and nulling every field leaves the binding holding no views after unbind.
    this.target = null;

    target.titleTextView = null;
    target.orderNewRecyclerView = null;
    target.defaultLayout = null;
    target.icon = null;
    target.content = null;
    target.inServiceLayout = null;
  }
}
