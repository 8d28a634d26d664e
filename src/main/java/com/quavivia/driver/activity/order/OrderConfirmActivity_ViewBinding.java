/*
 * Connects OrderConfirmActivity's annotated fields to views in its layout, attaches click
 * listeners to the confirm button and the refresh area, and undoes all of this on unbind. The
 * constructor looks up each view by id, requires it to exist with the expected type, and stores
 * the two clickable views so unbind can detach their listeners. unbind clears the activity's view
 * fields and listeners once, then lets the base binding release its own.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class OrderConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as already
     * released.
     */
    private OrderConfirmActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these two views.
     */
    private View confirmButtonView;
    private View refreshLayoutView;

    @UiThread
    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's hierarchy
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        // The base binding runs first on the same source view, before this class fills in its own
        // fields.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view is not of the given type,
        // and the quoted text names the field in the message.
        target.llOrderConfirmBox = Utils.findRequiredViewAsType(source, R.id.ll_order_confirm_box, "field 'llOrderConfirmBox'", LinearLayout.class);
        target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
        target.orderBill = Utils.findRequiredViewAsType(source, R.id.order_bill, "field 'orderBill'", TextView.class);
        target.mileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mileage'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.baseFee = Utils.findRequiredViewAsType(source, R.id.base_fee, "field 'baseFee'", TextView.class);
        target.mileageFee = Utils.findRequiredViewAsType(source, R.id.mileage_fee, "field 'mileageFee'", TextView.class);
        target.timeFee = Utils.findRequiredViewAsType(source, R.id.time_fee, "field 'timeFee'", TextView.class);
        target.highSpeedFee = Utils.findRequiredViewAsType(source, R.id.high_speed_fee, "field 'highSpeedFee'", TextView.class);
        target.otherFeesLayout = Utils.findRequiredViewAsType(source, R.id.other_fees_layout, "field 'otherFeesLayout'", LinearLayout.class);
        target.appointFee = Utils.findRequiredViewAsType(source, R.id.appoint_fee, "field 'appointFee'", TextView.class);
        target.nightFee = Utils.findRequiredViewAsType(source, R.id.night_fee, "field 'nightFee'", TextView.class);
        target.highSpeedFeeLayout = Utils.findRequiredViewAsType(source, R.id.high_speed_fee_layout, "field 'highSpeedFeeLayout'", RelativeLayout.class);
        target.nightFeeLayout = Utils.findRequiredViewAsType(source, R.id.night_fee_layout, "field 'nightFeeLayout'", RelativeLayout.class);
        target.appointFeeLayout = Utils.findRequiredViewAsType(source, R.id.appoint_fee_layout, "field 'appointFeeLayout'", RelativeLayout.class);
        target.parkFee = Utils.findRequiredViewAsType(source, R.id.park_fee, "field 'parkFee'", TextView.class);
        target.parkFeeLayout = Utils.findRequiredViewAsType(source, R.id.park_fee_layout, "field 'parkFeeLayout'", RelativeLayout.class);
        target.titleBarBackIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_back_icon, "field 'titleBarBackIcon'", ImageView.class);
        target.facepayImageview = Utils.findRequiredViewAsType(source, R.id.facepay_imageview, "field 'facepayImageview'", ImageView.class);
        // The confirm button backs both a field and a click handler, so it is fetched once as a
        // plain View, cast for btnConfirm, and kept for removing the listener later.
        view = Utils.findRequiredView(source, R.id.confirm_button, "field 'btnConfirm' and method 'confirmButton'");
        target.btnConfirm = Utils.castView(view, R.id.confirm_button, "field 'btnConfirm'", Button.class);
        confirmButtonView = view;
        view.setOnClickListener(new OrderConfirmButtonListener(this, target));
        target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.count_down_time, "field 'tvCountDownTime'", TextView.class);
        target.tvCountDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'tvCountDownText'", TextView.class);
        // refresh_layout has no field in the activity, only a click listener, so the view is kept
        // just for unbind.
        view = Utils.findRequiredView(source, R.id.refresh_layout, "method 'refreshOrder'");
        refreshLayoutView = view;
        view.setOnClickListener(new OrderConfirmRefreshListener(this, target));
    }

    @Override
    public void unbind() {
        // A second call throws because target is already null; target is cleared first, so the
        // binding no longer refers to the activity.
        OrderConfirmActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the fields releases the activity's view references, so any use of these fields
        // after unbind hits null.
        target.llOrderConfirmBox = null;
        target.titleBarText = null;
        target.orderBill = null;
        target.mileage = null;
        target.duration = null;
        target.baseFee = null;
        target.mileageFee = null;
        target.timeFee = null;
        target.highSpeedFee = null;
        target.otherFeesLayout = null;
        target.appointFee = null;
        target.nightFee = null;
        target.highSpeedFeeLayout = null;
        target.nightFeeLayout = null;
        target.appointFeeLayout = null;
        target.parkFee = null;
        target.parkFeeLayout = null;
        target.titleBarBackIcon = null;
        target.facepayImageview = null;
        target.btnConfirm = null;
        target.tvCountDownTime = null;
        target.tvCountDownText = null;

        // The listeners are removed so the views stop referring to this binding and the activity;
        // super.unbind runs last to release the base class bindings.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        refreshLayoutView.setOnClickListener(null);
        refreshLayoutView = null;

        super.unbind();
    }
}
