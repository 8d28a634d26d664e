/*
 * Connects CompletePaymentActivity's four display views and its confirm button to the layout
 * through Butter Knife's Utils helpers, and undoes that in unbind. The confirm button is both a
 * field and a click target, so it is looked up once, cast to Button for the field and given a
 * listener.
 */
package com.quavivia.driver.activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class CompletePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CompletePaymentActivity target;

    /**
     * Kept apart from the activity's confirmButton field so unbind can still detach the listener
     * after that field is nulled.
     */
    private View confirmButtonView;

    @UiThread
    public CompletePaymentActivity_ViewBinding(CompletePaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompletePaymentActivity_ViewBinding(final CompletePaymentActivity target, View source) {
        super(target, source);
        this.target = target;
        target.payStatusIcon = Utils.findRequiredViewAsType(source, R.id.pay_status_icon, "field 'payStatusIcon'", ImageView.class);
        target.payStatusLabel = Utils.findRequiredViewAsType(source, R.id.pay_status_label, "field 'payStatusLabel'", TextView.class);
        target.orderIdInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderIdInfo'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        View view;
        // findRequiredView followed by castView is used here instead of findRequiredViewAsType
        // because the same view also receives the click listener.
        view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'confirm'");
        target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
        confirmButtonView = view;
        view.setOnClickListener(new ConfirmClickListener(this, target));
    }

    /**
     * Throws IllegalStateException on a second call, since target is nulled before the fields are
     * cleared.
     */
    @Override
    public void unbind() {
        CompletePaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.payStatusIcon = null;
        target.payStatusLabel = null;
        target.orderIdInfo = null;
        target.money = null;
        target.confirmButton = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        super.unbind();
    }
}
