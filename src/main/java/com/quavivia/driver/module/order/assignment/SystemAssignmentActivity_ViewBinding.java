/*
 * Binds the system-assignment screen's empty-state icon, text and box and its order list onto the
 * activity's fields after the base binding has run, and clears them again on unbind. The
 * one-argument constructor passes the window's decor view as the source, so each lookup searches
 * the whole window.
 */
package com.quavivia.driver.module.order.assignment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class SystemAssignmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemAssignmentActivity target;

  @UiThread
  public SystemAssignmentActivity_ViewBinding(SystemAssignmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemAssignmentActivity_ViewBinding(SystemAssignmentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivEmptyIcon'", ImageView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvEmptyContent'", TextView.class);
    target.llEmptyBox = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'llEmptyBox'", LinearLayout.class);
    target.rvAssignOrders = Utils.findRequiredViewAsType(source, R.id.rv_system_assign_order, "field 'rvAssignOrders'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemAssignmentActivity target = this.target;
    // The target is nulled before the fields are cleared, so unbind works once and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmptyIcon = null;
    target.tvEmptyContent = null;
    target.llEmptyBox = null;
    target.rvAssignOrders = null;

    super.unbind();
  }
}
