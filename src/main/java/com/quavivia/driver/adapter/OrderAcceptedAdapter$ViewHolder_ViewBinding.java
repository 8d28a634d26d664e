/*
 * Connects the fields of an OrderAcceptedAdapter row holder to the views of an inflated row, and
 * later releases them. The constructor looks up each view by id under the given source view and
 * writes it straight into the holder's package-private fields. unbind reverses this by nulling
 * every field the constructor set. The calls pair up as one construction followed by at most one
 * unbind, because the stored target is dropped on the first unbind.
 */
package com.quavivia.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class OrderAcceptedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null from construction until unbind, and its null value is what
   * marks the bindings as cleared.
   */
  private OrderAcceptedAdapter.ViewHolder target;

  /**
   * Must run on the main thread, and the source view must already contain every id listed below.
   */
  @UiThread
  public OrderAcceptedAdapter$ViewHolder_ViewBinding(OrderAcceptedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception quoting the field description if an id
    // is missing from source or the view is not of the given class, so a layout change that drops
    // or retypes any of these views breaks row creation.
    target.containerToAddress = Utils.findRequiredViewAsType(source, R.id.container_to_address, "field 'containerToAddress'", LinearLayout.class);
    target.containerFromAddress = Utils.findRequiredViewAsType(source, R.id.container_from_address, "field 'containerFromAddress'", LinearLayout.class);
    target.containerOrderAccepted = Utils.findRequiredViewAsType(source, R.id.container_order_accepted, "field 'containerOrderAccepted'", LinearLayout.class);
    target.serviceTypeImg = Utils.findRequiredViewAsType(source, R.id.img_service_type, "field 'serviceTypeImg'", ImageView.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'carTypeTv'", TextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'serviceTypeTv'", TextView.class);
    target.timeDayTv = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'timeDayTv'", TextView.class);
    target.timeMinuteTv = Utils.findRequiredViewAsType(source, R.id.tv_time_minute, "field 'timeMinuteTv'", TextView.class);
    target.airNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_airnumber, "field 'airNumberTv'", TextView.class);
    target.fromAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_from_address, "field 'fromAddressTv'", TextView.class);
    target.fromAddressDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_from_address_describe, "field 'fromAddressDescribeTv'", TextView.class);
    target.toAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'toAddressTv'", TextView.class);
    target.toAddressDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_to_address_describe, "field 'toAddressDescribeTv'", TextView.class);
    target.channalName = Utils.findRequiredViewAsType(source, R.id.channal_name, "field 'channalName'", TextView.class);
    target.llOrderTags = Utils.findRequiredViewAsType(source, R.id.ll_order_tags_box, "field 'llOrderTags'", LinearLayout.class);
    target.tvFacePaymentTag = Utils.findRequiredViewAsType(source, R.id.tv_face_payment_tag, "field 'tvFacePaymentTag'", TextView.class);
    target.tvPreferencePag = Utils.findRequiredViewAsType(source, R.id.tv_preference_tag, "field 'tvPreferencePag'", TextView.class);
    target.tvAppointTag = Utils.findRequiredViewAsType(source, R.id.tv_appoint_tag, "field 'tvAppointTag'", TextView.class);
    target.tvAgreementPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_agreement_price_tag, "field 'tvAgreementPriceTag'", TextView.class);
    target.tvSystemAssignTag = Utils.findRequiredViewAsType(source, R.id.tv_system_assign_tag, "field 'tvSystemAssignTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAcceptedAdapter.ViewHolder target = this.target;
    // A second unbind arrives here with target already null and throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the state check above sees the cleared state on any
    // later call.
    this.target = null;

    target.containerToAddress = null;
    target.containerFromAddress = null;
    target.containerOrderAccepted = null;
    target.serviceTypeImg = null;
    target.carTypeTv = null;
    target.serviceTypeTv = null;
    target.timeDayTv = null;
    target.timeMinuteTv = null;
    target.airNumberTv = null;
    target.fromAddressTv = null;
    target.fromAddressDescribeTv = null;
    target.toAddressTv = null;
    target.toAddressDescribeTv = null;
    target.channalName = null;
    target.llOrderTags = null;
    target.tvFacePaymentTag = null;
    target.tvPreferencePag = null;
    target.tvAppointTag = null;
    target.tvAgreementPriceTag = null;
    target.tvSystemAssignTag = null;
  }
}
