/*
 * Binds RouteDetailsActivity's view fields and click handlers to its layout and clears them again.
 * The constructor looks up each view by id and stores it on the activity. For each clickable view
 * it also keeps the view in a private field and sets a debouncing listener that forwards to one
 * activity method. unbind reverses this: it nulls the activity's fields, removes the listeners and
 * then lets MapActivity_ViewBinding clean up. A view added in the constructor needs a matching
 * line in unbind.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MapActivity_ViewBinding;
import com.quavivia.driver.widget.SlidingButton;

public class RouteDetailsActivity_ViewBinding extends MapActivity_ViewBinding {

    /**
     * The activity being bound. It is null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private RouteDetailsActivity target;

    /**
     * This field and the ones below hold each view that got a click listener, so unbind can detach
     * it. resetView has no activity field behind it.
     */
    private View moreView;

    private View trafficView;

    private View bottomView;

    private View shareView;

    private View remarkView;

    private View detailsInfoView;

    private View resetView;

    /**
     * Binds against the window's decor view, so every required id must exist somewhere in the
     * activity's window.
     */
    @UiThread
    public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RouteDetailsActivity_ViewBinding(final RouteDetailsActivity target, View source) {
        // The map layer's views are bound first by MapActivity_ViewBinding from the same source
        // view.
        super(target, source);

        this.target = target;

        View view;
        // The findRequiredView variants throw when an id is missing, and castView throws when the
        // view is not of the given class. The quoted text names the field or method in that error.
        target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
        // Clickable views follow one pattern: find the view, cast it into the activity field,
        // remember it here, and attach a listener that calls the method quoted in the description.
        view = Utils.findRequiredView(source, R.id.title_bar_right_icon, "field 'ivMore' and method 'showMore'");
        target.ivMore = Utils.castView(view, R.id.title_bar_right_icon, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new MoreClickListener(this, target));
        target.llRouteDetails = Utils.findRequiredViewAsType(source, R.id.ll_route_details_box, "field 'llRouteDetails'", LinearLayout.class);
        target.RlRouteMap = Utils.findRequiredViewAsType(source, R.id.rl_route_details_box, "field 'RlRouteMap'", RelativeLayout.class);
        target.changeStatusButton = Utils.findRequiredViewAsType(source, R.id.change_status_button, "field 'changeStatusButton'", SlidingButton.class);
        view = Utils.findRequiredView(source, R.id.traffic_imageview, "field 'trafficImageview' and method 'setTrafficEnabled'");
        target.trafficImageview = Utils.castView(view, R.id.traffic_imageview, "field 'trafficImageview'", ImageView.class);
        trafficView = view;
        view.setOnClickListener(new TrafficClickListener(this, target));
        target.dutyNoticeTextview = Utils.findRequiredViewAsType(source, R.id.duty_notice_textview, "field 'dutyNoticeTextview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout' and method 'bottomBtn'");
        target.bottomLayout = Utils.castView(view, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        bottomView = view;
        view.setOnClickListener(new BottomClickListener(this, target));
        target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'tvFromAddress'", TextView.class);
        target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tvToAddress'", TextView.class);
        target.tvSeatPrice = Utils.findRequiredViewAsType(source, R.id.tv_seat_price, "field 'tvSeatPrice'", TextView.class);
        target.tvReservedSeats = Utils.findRequiredViewAsType(source, R.id.tv_reserved_seats, "field 'tvReservedSeats'", TextView.class);
        target.tvTotalSeats = Utils.findRequiredViewAsType(source, R.id.tv_total_seats, "field 'tvTotalSeats'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_route_start_time, "field 'tvStartTime'", TextView.class);
        target.routeNoteLine = Utils.findRequiredView(source, R.id.route_note_line, "field 'routeNoteLine'");
        target.llRouteNote = Utils.findRequiredViewAsType(source, R.id.ll_route_note, "field 'llRouteNote'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_route_share, "field 'btnShare' and method 'sharedRoute'");
        target.btnShare = Utils.castView(view, R.id.btn_route_share, "field 'btnShare'", Button.class);
        shareView = view;
        view.setOnClickListener(new ShareClickListener(this, target));
        target.tvRouteNote = Utils.findRequiredViewAsType(source, R.id.tv_route_note, "field 'tvRouteNote'", TextView.class);
        target.llPassengerInfo = Utils.findRequiredViewAsType(source, R.id.ll_passenger_info, "field 'llPassengerInfo'", LinearLayout.class);
        target.rvPassengerInfo = Utils.findRequiredViewAsType(source, R.id.rv_passenger_info, "field 'rvPassengerInfo'", RecyclerView.class);
        target.llPassengerEmpty = Utils.findRequiredViewAsType(source, R.id.ll_passenger_empty, "field 'llPassengerEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.remark_button, "field 'rlRemarkInfo' and method 'showRemarksInfo'");
        target.rlRemarkInfo = Utils.castView(view, R.id.remark_button, "field 'rlRemarkInfo'", LinearLayout.class);
        remarkView = view;
        view.setOnClickListener(new RemarkClickListener(this, target));
        target.remarkArrowImageview = Utils.findRequiredViewAsType(source, R.id.remark_arrow_imageview, "field 'remarkArrowImageview'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_route_details_info, "field 'llDetailsInfo' and method 'routeDetailsInfo'");
        target.llDetailsInfo = Utils.castView(view, R.id.ll_route_details_info, "field 'llDetailsInfo'", LinearLayout.class);
        detailsInfoView = view;
        view.setOnClickListener(new RouteInfoClickListener(this, target));
        // reset_imageview only gets a click handler. The activity has no field for it, so unbind
        // just detaches the listener.
        view = Utils.findRequiredView(source, R.id.reset_imageview, "method 'resetMarker'");
        resetView = view;
        view.setOnClickListener(new ResetMarkerClickListener(this, target));
    }

    @Override
    public void unbind() {
        RouteDetailsActivity target = this.target;
        // A second unbind throws here before any field is touched, because target was cleared by
        // the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field the constructor set, so the activity no longer refers to
        // these views.
        target.titleBarText = null;
        target.ivMore = null;
        target.llRouteDetails = null;
        target.RlRouteMap = null;
        target.changeStatusButton = null;
        target.trafficImageview = null;
        target.dutyNoticeTextview = null;
        target.bottomLayout = null;
        target.tvFromAddress = null;
        target.tvToAddress = null;
        target.tvSeatPrice = null;
        target.tvReservedSeats = null;
        target.tvTotalSeats = null;
        target.tvStartTime = null;
        target.routeNoteLine = null;
        target.llRouteNote = null;
        target.btnShare = null;
        target.tvRouteNote = null;
        target.llPassengerInfo = null;
        target.rvPassengerInfo = null;
        target.llPassengerEmpty = null;
        target.rlRemarkInfo = null;
        target.remarkArrowImageview = null;
        target.llDetailsInfo = null;

        // Detaching drops each view's reference to its listener, and every listener holds both
        // this binding and the activity.
        moreView.setOnClickListener(null);
        moreView = null;
        trafficView.setOnClickListener(null);
        trafficView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        remarkView.setOnClickListener(null);
        remarkView = null;
        detailsInfoView.setOnClickListener(null);
        detailsInfoView = null;
        resetView.setOnClickListener(null);
        resetView = null;

        // Superclass cleanup runs last, after this class's own fields are released.
        super.unbind();
    }
}
