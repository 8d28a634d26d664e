/*
 * Connects ChoosePaymentActivity's @BindView fields and @OnClick handlers to views in its layout
 * using Butter Knife's Utils helpers. The constructor looks up each required view by id and stores
 * it in the matching activity field. It also installs click listeners on the two pay buttons and
 * the refresh button, keeping those buttons so the listeners can be detached later. unbind
 * reverses this: it nulls every field, removes the listeners and then lets
 * BaseActivity_ViewBinding clear its own bindings.
 */
package com.quavivia.driver.activity.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class ChoosePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind, where a null value marks the binding as already
     * cleared.
     */
    private ChoosePaymentActivity target;

    /**
     * These button references are kept only so unbind can remove their click listeners.
     */
    private View wxPayButton;
    private View zfbPayButton;
    private View refreshButton;

    /**
     * Binds against the window's decor view, so the activity's content view must already be in
     * place for the lookups to succeed.
     */
    @UiThread
    public ChoosePaymentActivity_ViewBinding(ChoosePaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePaymentActivity_ViewBinding(final ChoosePaymentActivity target, View source) {
        // The base binding runs first, before any of this class's fields are filled.
        super(target, source);
        this.target = target;
        // Each lookup fails if the id is absent or the view is not of the given class. The quoted
        // text names the field in that failure message.
        target.faceFee = Utils.findRequiredViewAsType(source, R.id.face_fee, "field 'faceFee'", TextView.class);
        target.billTotal = Utils.findRequiredViewAsType(source, R.id.bill_total, "field 'billTotal'", TextView.class);
        target.driverIncomeTotal = Utils.findRequiredViewAsType(source, R.id.driverincome_total, "field 'driverIncomeTotal'", TextView.class);
        target.payed = Utils.findRequiredViewAsType(source, R.id.payed, "field 'payed'", TextView.class);
        target.mileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mileage'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.mileageFee = Utils.findRequiredViewAsType(source, R.id.mileage_fee, "field 'mileageFee'", TextView.class);
        target.timeFee = Utils.findRequiredViewAsType(source, R.id.time_fee, "field 'timeFee'", TextView.class);
        target.highSpeedFee = Utils.findRequiredViewAsType(source, R.id.high_speed_fee, "field 'highSpeedFee'", TextView.class);
        target.parkFee = Utils.findRequiredViewAsType(source, R.id.park_fee, "field 'parkFee'", TextView.class);
        target.payInfo = Utils.findRequiredViewAsType(source, R.id.pay_info, "field 'payInfo'", ScrollView.class);
        target.baseFee = Utils.findRequiredViewAsType(source, R.id.base_fee, "field 'baseFee'", TextView.class);
        target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
        target.appointFee = Utils.findRequiredViewAsType(source, R.id.appoint_fee, "field 'appointFee'", TextView.class);
        target.nightFee = Utils.findRequiredViewAsType(source, R.id.night_fee, "field 'nightFee'", TextView.class);
        target.highSpeedFeeLayout = Utils.findRequiredViewAsType(source, R.id.high_speed_fee_layout, "field 'highSpeedFeeLayout'", RelativeLayout.class);
        target.parkFeeLayout = Utils.findRequiredViewAsType(source, R.id.park_fee_layout, "field 'parkFeeLayout'", RelativeLayout.class);
        target.nightFeeLayout = Utils.findRequiredViewAsType(source, R.id.night_fee_layout, "field 'nightFeeLayout'", RelativeLayout.class);
        target.appointFeeLayout = Utils.findRequiredViewAsType(source, R.id.appoint_fee_layout, "field 'appointFeeLayout'", RelativeLayout.class);
        target.titleBarBackIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_back_icon, "field 'titleBarBackIcon'", ImageView.class);
        // One reused local holds each button in turn, and every listener receives both this
        // binding and the activity.
        View view;
        view = Utils.findRequiredView(source, R.id.wx_pay_button, "method 'wxPay'");
        wxPayButton = view;
        view.setOnClickListener(new WxPayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.zfb_pay_button, "method 'zfbPay'");
        zfbPayButton = view;
        view.setOnClickListener(new ZfbPayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.refresh, "method 'refresh'");
        refreshButton = view;
        view.setOnClickListener(new RefreshPaymentClickListener(this, target));
    }

    /**
     * A second call throws IllegalStateException because target is cleared on the first.
     */
    @Override
    public void unbind() {
        ChoosePaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.faceFee = null;
        target.billTotal = null;
        target.driverIncomeTotal = null;
        target.payed = null;
        target.mileage = null;
        target.duration = null;
        target.mileageFee = null;
        target.timeFee = null;
        target.highSpeedFee = null;
        target.parkFee = null;
        target.payInfo = null;
        target.baseFee = null;
        target.titleBarText = null;
        target.appointFee = null;
        target.nightFee = null;
        target.highSpeedFeeLayout = null;
        target.parkFeeLayout = null;
        target.nightFeeLayout = null;
        target.appointFeeLayout = null;
        target.titleBarBackIcon = null;
        // Listeners are detached before the button references are dropped, and the base class
        // unbinds last.
        wxPayButton.setOnClickListener(null);
        wxPayButton = null;
        zfbPayButton.setOnClickListener(null);
        zfbPayButton = null;
        refreshButton.setOnClickListener(null);
        refreshButton = null;
        super.unbind();
    }
}
