/*
 * Binds the order-flow map screen's views and click handlers. It looks up layouts, text views and
 * buttons, stores them in the activity's fields, and attaches a listener to five clickable views.
 * The base map binding runs first in the constructor and last in unbind. The clickable views are
 * kept in this object so unbind can remove their listeners before nulling everything.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MapActivity_ViewBinding;
import com.quavivia.driver.widget.CountDownButton;
import com.quavivia.driver.widget.SlidingButton;

public class OrderFlowActivity_ViewBinding extends MapActivity_ViewBinding {
  private OrderFlowActivity target;

  /**
   * These references exist only so unbind can detach the listeners. Clearing the target's fields
   * alone would leave the listeners on the views.
   */
  private View ivMoreView;
  private View trafficView;
  private View poiSearchView;
  private View routesPlanView;
  private View resetView;

  @UiThread
  public OrderFlowActivity_ViewBinding(OrderFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFlowActivity_ViewBinding(final OrderFlowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlOrderFlowBox = Utils.findRequiredViewAsType(source, R.id.rl_order_flow_box, "field 'rlOrderFlowBox'", RelativeLayout.class);
    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
    View view;
    // Finds the view, then checks its type in a separate step, because the same view object is
    // also needed below for the listener. The description text only feeds error messages.
    view = Utils.findRequiredView(source, R.id.title_bar_right_icon, "field 'ivMore' and method 'showMore'");
    target.ivMore = Utils.castView(view, R.id.title_bar_right_icon, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // Each listener receives both this binding and the target activity.
    view.setOnClickListener(new ShowMoreClickListener(this, target));
    target.changeStatusButton = Utils.findRequiredViewAsType(source, R.id.change_status_button, "field 'changeStatusButton'", SlidingButton.class);
    view = Utils.findRequiredView(source, R.id.traffic_imageview, "field 'trafficImageview' and method 'setTrafficEnabled'");
    target.trafficImageview = Utils.castView(view, R.id.traffic_imageview, "field 'trafficImageview'", ImageView.class);
    trafficView = view;
    view.setOnClickListener(new TrafficToggleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.poi_search_imageview, "field 'poiSearchImageview' and method 'doPoiSearch'");
    target.poiSearchImageview = Utils.castView(view, R.id.poi_search_imageview, "field 'poiSearchImageview'", ImageView.class);
    poiSearchView = view;
    view.setOnClickListener(new PoiSearchClickListener(this, target));
    target.dutyNoticeTextview = Utils.findRequiredViewAsType(source, R.id.duty_notice_textview, "field 'dutyNoticeTextview'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.tvOrderStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_order_status_hint, "field 'tvOrderStatusHint'", TextView.class);
    target.orderInvalidLayout = Utils.findRequiredViewAsType(source, R.id.order_invalid_layout, "field 'orderInvalidLayout'", FrameLayout.class);
    target.orderInvalidCountDown = Utils.findRequiredViewAsType(source, R.id.order_invalid_count_down, "field 'orderInvalidCountDown'", CountDownButton.class);
    view = Utils.findRequiredView(source, R.id.iv_routes_plan, "field 'ivRoutesPlan' and method 'doRoutesPlan'");
    target.ivRoutesPlan = Utils.castView(view, R.id.iv_routes_plan, "field 'ivRoutesPlan'", ImageView.class);
    routesPlanView = view;
    view.setOnClickListener(new RoutesPlanClickListener(this, target));
    // The reset view is bound only for its click listener. No activity field receives it, so
    // unbind does not null any target field for it.
    view = Utils.findRequiredView(source, R.id.reset_imageview, "method 'resetMarker'");
    resetView = view;
    view.setOnClickListener(new ResetMarkerClickListener(this, target));
  }

  @Override
  public void unbind() {
    OrderFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because the binding drops its target right after this check.
    this.target = null;

    target.rlOrderFlowBox = null;
    target.titleBarText = null;
    target.ivMore = null;
    target.changeStatusButton = null;
    target.trafficImageview = null;
    target.poiSearchImageview = null;
    target.dutyNoticeTextview = null;
    target.bottomLayout = null;
    target.tvOrderStatusHint = null;
    target.orderInvalidLayout = null;
    target.orderInvalidCountDown = null;
    target.ivRoutesPlan = null;

    // Each listener is removed before its reference is dropped. If a reference were nulled first,
    // its view would keep a listener holding the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    trafficView.setOnClickListener(null);
    trafficView = null;
    poiSearchView.setOnClickListener(null);
    poiSearchView = null;
    routesPlanView.setOnClickListener(null);
    routesPlanView = null;
    resetView.setOnClickListener(null);
    resetView = null;

    // The base map bindings are released after this screen's own fields and listeners.
    super.unbind();
  }
}
