/*
 * Binds RouteReleaseActivity's fields to views in the inflated layout, wires its click targets,
 * and undoes both in unbind. Each of the six clickable views gets its own debouncing listener that
 * forwards to the activity: the rules label to rules, the release button to routeRelease, and the
 * four rows to the shared onClick. References to those views are kept so unbind can detach the
 * listeners.
 */
package com.quavivia.driver.module.carsharing.release;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class RouteReleaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RouteReleaseActivity target;

  private View rulesView;
  private View releaseView;
  private View lineInfoView;
  private View seatsView;
  private View startTimeView;
  private View noteView;

  @UiThread
  public RouteReleaseActivity_ViewBinding(RouteReleaseActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteReleaseActivity_ViewBinding(final RouteReleaseActivity target, View source) {
    // The base binding runs first, then this class fills the activity's own fields.
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view has another type.
    // The quoted text names the field in that error.
    target.llRouteRelease = Utils.findRequiredViewAsType(source, R.id.ll_route_release, "field 'llRouteRelease'", LinearLayout.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.title_bar_right_text, "field 'tvRules' and method 'rules'");
    target.tvRules = Utils.castView(view, R.id.title_bar_right_text, "field 'tvRules'", TextView.class);
    rulesView = view;
    view.setOnClickListener(new RulesClickListener(this, target));
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", TextView.class);
    target.tvSeatPrice = Utils.findRequiredViewAsType(source, R.id.tv_seat_price, "field 'tvSeatPrice'", TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tv_route_seats, "field 'tvSeats'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_route_start_time, "field 'tvStartTime'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_route_note, "field 'tvNotes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_route_release, "field 'btnRelease' and method 'routeRelease'");
    target.btnRelease = Utils.castView(view, R.id.btn_route_release, "field 'btnRelease'", Button.class);
    releaseView = view;
    view.setOnClickListener(new RouteReleaseClickListener(this, target));
    // These rows are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_route_line_info, "method 'onClick'");
    lineInfoView = view;
    view.setOnClickListener(new LineInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_route_seats, "method 'onClick'");
    seatsView = view;
    view.setOnClickListener(new SeatsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_route_start_time, "method 'onClick'");
    startTimeView = view;
    view.setOnClickListener(new StartTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_route_note, "method 'onClick'");
    noteView = view;
    view.setOnClickListener(new RouteNoteClickListener(this, target));
  }

  @Override
  public void unbind() {
    RouteReleaseActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRouteRelease = null;
    target.tvRules = null;
    target.tvFromAddress = null;
    target.tvToAddress = null;
    target.tvSeatPrice = null;
    target.tvSeats = null;
    target.tvStartTime = null;
    target.tvNotes = null;
    target.btnRelease = null;

    // Removing the listeners stops the views from keeping references to the activity through them.
    rulesView.setOnClickListener(null);
    rulesView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    lineInfoView.setOnClickListener(null);
    lineInfoView = null;
    seatsView.setOnClickListener(null);
    seatsView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    noteView.setOnClickListener(null);
    noteView = null;

    // The base class is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
