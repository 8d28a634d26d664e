/*
 * Binds PaymentActivity's views. The constructor looks up six required views by id, writes them
 * into the activity's fields and wires the refresh view to a debounced listener that calls
 * refresh. unbind undoes this by clearing the fields and the listener before the base binding
 * unbinds.
 */
package com.quavivia.driver.activity.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class PaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentActivity target;

  private View refreshView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The one-argument form searches the whole window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws through Utils when the id is missing or the view has the wrong type,
    // naming the field in the message.
    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
    target.billTotal = Utils.findRequiredViewAsType(source, R.id.bill_total, "field 'billTotal'", TextView.class);
    target.payed = Utils.findRequiredViewAsType(source, R.id.payed, "field 'payed'", TextView.class);
    target.faceFee = Utils.findRequiredViewAsType(source, R.id.face_fee, "field 'faceFee'", TextView.class);
    target.payImage = Utils.findRequiredViewAsType(source, R.id.pay_image, "field 'payImage'", ImageView.class);
    target.payTypeLogo = Utils.findRequiredViewAsType(source, R.id.pay_type_logo, "field 'payTypeLogo'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.refresh, "method 'refresh'");
    // The refresh view is kept only so unbind can detach its listener, because the activity holds
    // no field for it.
    refreshView = view;
    view.setOnClickListener(new RefreshPaymentActivityClickListener(this, target));
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Nulling target before clearing makes a second unbind fail at once with IllegalStateException
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarText = null;
    target.billTotal = null;
    target.payed = null;
    target.faceFee = null;
    target.payImage = null;
    target.payTypeLogo = null;

    refreshView.setOnClickListener(null);
    refreshView = null;

    super.unbind();
  }
}
