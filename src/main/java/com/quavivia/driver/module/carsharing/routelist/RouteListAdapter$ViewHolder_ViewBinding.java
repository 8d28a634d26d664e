/*
 * Binds the twelve view fields of a RouteListAdapter row holder to views found by ID inside the
 * row's root view, and nulls them again on unbind. Each lookup throws if the layout lacks the ID
 * or the view has another type. The row layout must therefore contain every one of these views,
 * including those that only some list types show. The holder reference is kept only so that unbind
 * can clear the same fields later.
 */
package com.quavivia.driver.module.carsharing.routelist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class RouteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RouteListAdapter.ViewHolder holder;

  @UiThread
  public RouteListAdapter$ViewHolder_ViewBinding(RouteListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // The quoted string names the field in the exception message when a lookup fails.
    holder.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    holder.tvSeatPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_seat, "field 'tvSeatPrice'", TextView.class);
    holder.tvReserved = Utils.findRequiredViewAsType(source, R.id.tv_reserved_seats, "field 'tvReserved'", TextView.class);
    holder.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_seats, "field 'tvTotal'", TextView.class);
    holder.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
    holder.tvRouteStatus = Utils.findRequiredViewAsType(source, R.id.tv_route_status, "field 'tvRouteStatus'", TextView.class);
    holder.tvRouteFilling = Utils.findRequiredViewAsType(source, R.id.tv_route_filling, "field 'tvRouteFilling'", TextView.class);
    holder.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", TextView.class);
    holder.llRouteSeats = Utils.findRequiredViewAsType(source, R.id.ll_route_seats, "field 'llRouteSeats'", LinearLayout.class);
    holder.llRoutePrices = Utils.findRequiredViewAsType(source, R.id.ll_route_prices, "field 'llRoutePrices'", LinearLayout.class);
    holder.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_seat_unit, "field 'tvUnit'", TextView.class);
    holder.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_passenger_number, "field 'tvNumber'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this version so the holder's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RouteListAdapter.ViewHolder holder = this.holder;
    // Unbinding twice throws, since the first call nulls holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvStartTime = null;
    holder.tvSeatPrice = null;
    holder.tvReserved = null;
    holder.tvTotal = null;
    holder.tvFromAddress = null;
    holder.tvRouteStatus = null;
    holder.tvRouteFilling = null;
    holder.tvToAddress = null;
    holder.llRouteSeats = null;
    holder.llRoutePrices = null;
    holder.tvUnit = null;
    holder.tvNumber = null;
  }
}
