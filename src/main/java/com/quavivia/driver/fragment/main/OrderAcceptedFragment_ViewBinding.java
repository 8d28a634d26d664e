/*
 * Binds OrderAcceptedFragment's five view fields to views found by id in an inflated layout and
 * clears them in unbind. Each lookup is required and typed, so a missing id or a view of the wrong
 * class throws during construction. No listeners are attached, so unbind only has to null the
 * fields.
 */
package com.quavivia.driver.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;

public class OrderAcceptedFragment_ViewBinding implements Unbinder {
  private OrderAcceptedFragment target;

  @UiThread
  public OrderAcceptedFragment_ViewBinding(OrderAcceptedFragment target, View source) {
    this.target = target;

    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
    target.defaultEmptyLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultEmptyLayout'", LinearLayout.class);
    target.emptyContentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'emptyContentTv'", TextView.class);
    target.emptyIconImg = Utils.findRequiredViewAsType(source, R.id.icon, "field 'emptyIconImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", XRecyclerView.class);
  }

  /**
   * Only one call can succeed: the first call nulls the target, so a second call throws
   * IllegalStateException, and overriding subclasses must call super.
   */
  @CallSuper
  @Override
  public void unbind() {
    OrderAcceptedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarText = null;
    target.defaultEmptyLayout = null;
    target.emptyContentTv = null;
    target.emptyIconImg = null;
    target.recyclerView = null;
  }
}
