/*
 * Binds the order-exception screen by looking up eight views in the activity's layout and storing
 * them in its fields. The base class binds the shared activity views first. unbind clears these
 * fields, then lets the base class clear its own.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class OrderExceptionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderExceptionActivity target;

  @UiThread
  public OrderExceptionActivity_ViewBinding(OrderExceptionActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderExceptionActivity_ViewBinding(OrderExceptionActivity target, View source) {
    // The base binding runs first, so its fields are set before any of this screen's views are
    // looked up.
    super(target, source);

    this.target = target;

    target.titleBarRightText = Utils.findRequiredViewAsType(source, R.id.title_bar_right_text, "field 'titleBarRightText'", TextView.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.count_down_time, "field 'tvCountDownTime'", TextView.class);
    target.rvOrderException = Utils.findRequiredViewAsType(source, R.id.rv_order_exception_reason, "field 'rvOrderException'", RecyclerView.class);
    target.rvOrderPhotos = Utils.findRequiredViewAsType(source, R.id.rv_order_execption_photos, "field 'rvOrderPhotos'", RecyclerView.class);
    target.etHighFee = Utils.findRequiredViewAsType(source, R.id.high_speed_fee, "field 'etHighFee'", EditText.class);
    target.etParkFee = Utils.findRequiredViewAsType(source, R.id.park_fee, "field 'etParkFee'", EditText.class);
    target.etOrderNote = Utils.findRequiredViewAsType(source, R.id.et_order_note_content, "field 'etOrderNote'", EditText.class);
    target.tvNoteNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_note_content_number, "field 'tvNoteNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderExceptionActivity target = this.target;
    // A second unbind throws, because target is nulled immediately after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarRightText = null;
    target.tvCountDownTime = null;
    target.rvOrderException = null;
    target.rvOrderPhotos = null;
    target.etHighFee = null;
    target.etParkFee = null;
    target.etOrderNote = null;
    target.tvNoteNumber = null;

    // The base bindings are released last, after this screen's fields, which reverses the order
    // used in the constructor.
    super.unbind();
  }
}
