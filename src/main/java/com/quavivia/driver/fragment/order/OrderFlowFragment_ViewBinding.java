package com.quavivia.driver.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

/**
 * Binds the order card's views from fragment_order_flow and wires its four click handlers: call,
 * chat, remarks and navigation. unbind clears them again.
 */
public class OrderFlowFragment_ViewBinding implements Unbinder {
  private OrderFlowFragment target;

  private View callView;
  private View navigationView;
  private View remarkView;
  private View messageView;

  @UiThread
  public OrderFlowFragment_ViewBinding(final OrderFlowFragment target, View source) {
    this.target = target;

    View view;
    target.addressContainer = Utils.findRequiredViewAsType(source, R.id.address_container, "field 'addressContainer'", RelativeLayout.class);
    target.iconAddressImageview = Utils.findRequiredViewAsType(source, R.id.icon_address_imageview, "field 'iconAddressImageview'", ImageView.class);
    target.addressTextview = Utils.findRequiredViewAsType(source, R.id.address_textview, "field 'addressTextview'", TextView.class);
    target.addressPoiTextview = Utils.findRequiredViewAsType(source, R.id.address_poi_textview, "field 'addressPoiTextview'", TextView.class);
    target.timerTextview = Utils.findRequiredViewAsType(source, R.id.timer_textview, "field 'timerTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_button, "field 'callButton' and method 'call'");
    target.callButton = Utils.castView(view, R.id.call_button, "field 'callButton'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.navigationContainer = Utils.findRequiredViewAsType(source, R.id.navigation_container, "field 'navigationContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.navigition_button, "field 'navigitionButton' and method 'navi'");
    target.navigitionButton = Utils.castView(view, R.id.navigition_button, "field 'navigitionButton'", ImageView.class);
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navi();
      }
    });
    view = Utils.findRequiredView(source, R.id.remark_button, "field 'remarkButton' and method 'showRemarksInfo'");
    target.remarkButton = Utils.castView(view, R.id.remark_button, "field 'remarkButton'", RelativeLayout.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRemarksInfo();
      }
    });
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remarks_layout, "field 'remarkLayout'", LinearLayout.class);
    target.passangerNameTextview = Utils.findRequiredViewAsType(source, R.id.passanger_name_textview, "field 'passangerNameTextview'", TextView.class);
    target.remarkArrowImageview = Utils.findRequiredViewAsType(source, R.id.remark_arrow_imageview, "field 'remarkArrowImageview'", ImageView.class);
    target.timerLayout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'timerLayout'", LinearLayout.class);
    target.llOrderUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_user_info, "field 'llOrderUserInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.container_message, "field 'containerMessage' and method 'enterChatRoom'");
    target.containerMessage = Utils.castView(view, R.id.container_message, "field 'containerMessage'", RelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterChatRoom();
      }
    });
    target.unReadNumTextView = Utils.findRequiredViewAsType(source, R.id.meaasage_num_flow, "field 'unReadNumTextView'", TextView.class);
    target.customerRemarkLayout = Utils.findRequiredViewAsType(source, R.id.customer_remark_layout, "field 'customerRemarkLayout'", RelativeLayout.class);
    target.customerRemarkLineView = Utils.findRequiredView(source, R.id.customer_remark_line_view, "field 'customerRemarkLineView'");
    target.customerRemarkTextview = Utils.findRequiredViewAsType(source, R.id.customer_remark_textview, "field 'customerRemarkTextview'", TextView.class);
    target.customerRemarkDescTextview = Utils.findRequiredViewAsType(source, R.id.customer_remark_desc_textview, "field 'customerRemarkDescTextview'", TextView.class);
    target.passangerRemarkLayout = Utils.findRequiredViewAsType(source, R.id.passanger_remark_layout, "field 'passangerRemarkLayout'", RelativeLayout.class);
    target.passangerRemarkLineView = Utils.findRequiredView(source, R.id.passanger_remark_line_view, "field 'passangerRemarkLineView'");
    target.passangerRemarkTextview = Utils.findRequiredViewAsType(source, R.id.passanger_remark_textview, "field 'passangerRemarkTextview'", TextView.class);
    target.passangerRemarkDescTextview = Utils.findRequiredViewAsType(source, R.id.passanger_remark_desc_textview, "field 'passangerRemarkDescTextview'", TextView.class);
    target.waitTimeDescTextview = Utils.findRequiredViewAsType(source, R.id.wait_time_desc_textview, "field 'waitTimeDescTextview'", TextView.class);
    target.waitTimeFreeTextview = Utils.findRequiredViewAsType(source, R.id.wait_time_free_textview, "field 'waitTimeFreeTextview'", TextView.class);
    target.llUserPreference = Utils.findRequiredViewAsType(source, R.id.ll_user_preference, "field 'llUserPreference'", LinearLayout.class);
    target.rvPreferences = Utils.findRequiredViewAsType(source, R.id.rv_user_preferences, "field 'rvPreferences'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressContainer = null;
    target.iconAddressImageview = null;
    target.addressTextview = null;
    target.addressPoiTextview = null;
    target.timerTextview = null;
    target.callButton = null;
    target.navigationContainer = null;
    target.navigitionButton = null;
    target.remarkButton = null;
    target.remarkLayout = null;
    target.passangerNameTextview = null;
    target.remarkArrowImageview = null;
    target.timerLayout = null;
    target.llOrderUserInfo = null;
    target.containerMessage = null;
    target.unReadNumTextView = null;
    target.customerRemarkLayout = null;
    target.customerRemarkLineView = null;
    target.customerRemarkTextview = null;
    target.customerRemarkDescTextview = null;
    target.passangerRemarkLayout = null;
    target.passangerRemarkLineView = null;
    target.passangerRemarkTextview = null;
    target.passangerRemarkDescTextview = null;
    target.waitTimeDescTextview = null;
    target.waitTimeFreeTextview = null;
    target.llUserPreference = null;
    target.rvPreferences = null;

    callView.setOnClickListener(null);
    callView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
