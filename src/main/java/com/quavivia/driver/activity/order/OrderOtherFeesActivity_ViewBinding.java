/*
 * Binds the fee screen's views to the activity's fields and wires the submit button to
 * submitOrder. The constructor looks up each view by id, keeping the submit button in its own
 * field so its listener can be removed later. unbind clears every activity field it set, removes
 * that listener and then calls the parent's unbind; a second call throws.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class OrderOtherFeesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private OrderOtherFeesActivity target;

  /**
   * Held only so unbind can detach the submit listener.
   */
  private View submitButtonView;

  @UiThread
  public OrderOtherFeesActivity_ViewBinding(OrderOtherFeesActivity target) {
    // Searches the whole window from its decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOtherFeesActivity_ViewBinding(final OrderOtherFeesActivity target, View source) {
    // Views bound by the parent class are looked up first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception naming the quoted
    // field, so the layout must contain every id listed.
    target.llOrderInfoBox = Utils.findRequiredViewAsType(source, R.id.ll_order_info_box, "field 'llOrderInfoBox'", LinearLayout.class);
    target.priceOnceTextview = Utils.findRequiredViewAsType(source, R.id.price_once_textview, "field 'priceOnceTextview'", TextView.class);
    target.mileageTextview = Utils.findRequiredViewAsType(source, R.id.mileage_textview, "field 'mileageTextview'", TextView.class);
    target.durationTextview = Utils.findRequiredViewAsType(source, R.id.duration_textview, "field 'durationTextview'", TextView.class);
    target.highSpeedFeeLabel = Utils.findRequiredViewAsType(source, R.id.high_speed_fee_label, "field 'highSpeedFeeLabel'", TextView.class);
    target.highSpeedFee = Utils.findRequiredViewAsType(source, R.id.high_speed_fee, "field 'highSpeedFee'", EditText.class);
    target.parkFee = Utils.findRequiredViewAsType(source, R.id.park_fee, "field 'parkFee'", EditText.class);
    target.fixPriceContainer = Utils.findRequiredViewAsType(source, R.id.fix_price_container, "field 'fixPriceContainer'", FrameLayout.class);
    target.parkFeeLabel = Utils.findRequiredViewAsType(source, R.id.park_fee_label, "field 'parkFeeLabel'", TextView.class);
    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
    // The submit button is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submitOrder'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // Debounced, so a rapid double tap submits the fees once rather than sending two confirm
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOrder();
      }
    });
    target.btnException = Utils.findRequiredViewAsType(source, R.id.btn_exception, "field 'btnException'", TextView.class);
    target.tvExceptionDesc = Utils.findRequiredViewAsType(source, R.id.exception_desc, "field 'tvExceptionDesc'", TextView.class);
    target.titleBarBackIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_back_icon, "field 'titleBarBackIcon'", ImageView.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.count_down_time, "field 'tvCountDownTime'", TextView.class);
    target.tvCountDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'tvCountDownText'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderOtherFeesActivity target = this.target;
    // The target is nulled before clearing so any later unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderInfoBox = null;
    target.priceOnceTextview = null;
    target.mileageTextview = null;
    target.durationTextview = null;
    target.highSpeedFeeLabel = null;
    target.highSpeedFee = null;
    target.parkFee = null;
    target.fixPriceContainer = null;
    target.parkFeeLabel = null;
    target.titleBarText = null;
    target.submitButton = null;
    target.btnException = null;
    target.tvExceptionDesc = null;
    target.titleBarBackIcon = null;
    target.tvCountDownTime = null;
    target.tvCountDownText = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    // The parent clears its own bindings after this class finishes.
    super.unbind();
  }
}
