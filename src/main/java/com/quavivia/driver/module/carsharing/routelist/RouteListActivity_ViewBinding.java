/*
 * Binds RouteListActivity's three view fields to views found by ID under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 * The superclass binds and clears the base activity's own fields.
 */
package com.quavivia.driver.module.carsharing.routelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;
import com.quavivia.driver.widget.UnScrollableViewPager;

public class RouteListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RouteListActivity target;

  @UiThread
  public RouteListActivity_ViewBinding(RouteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteListActivity_ViewBinding(RouteListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the string names
    // the field in that message.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right_text, "field 'tvRight'", TextView.class);
    target.tabNavigation = Utils.findRequiredViewAsType(source, R.id.tab_route_navigation, "field 'tabNavigation'", TabLayout.class);
    target.vpRouteContainer = Utils.findRequiredViewAsType(source, R.id.vp_route, "field 'vpRouteContainer'", UnScrollableViewPager.class);
  }

  @Override
  public void unbind() {
    RouteListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tabNavigation = null;
    target.vpRouteContainer = null;

    // This class's fields are cleared before the superclass clears its own.
    super.unbind();
  }
}
