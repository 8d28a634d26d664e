/*
 * Binds RouteListFragment's recycler view and empty-state views by ID within the fragment's view,
 * throwing if any is missing or of another type, and nulls those fields on unbind.
 */
package com.quavivia.driver.module.carsharing.routelist;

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

public class RouteListFragment_ViewBinding implements Unbinder {
  private RouteListFragment target;

  @UiThread
  public RouteListFragment_ViewBinding(RouteListFragment target, View source) {
    this.target = target;

    target.rvRoutes = Utils.findRequiredViewAsType(source, R.id.rv_routes, "field 'rvRoutes'", XRecyclerView.class);
    target.containerEmpty = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'containerEmpty'", LinearLayout.class);
    target.emptyContentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'emptyContentTv'", TextView.class);
    target.emptyIconImg = Utils.findRequiredViewAsType(source, R.id.icon, "field 'emptyIconImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoutes = null;
    target.containerEmpty = null;
    target.emptyContentTv = null;
    target.emptyIconImg = null;
  }
}
