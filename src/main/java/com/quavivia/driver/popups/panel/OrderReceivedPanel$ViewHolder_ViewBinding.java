/*
 * Fills every view field of the order-received panel's holder by id and nulls them all again on
 * unbind. These are the views OrderReceivedPanel reads, toggles and attaches listeners to, so the
 * layout must supply each id with a matching widget type.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.widget.CountDownButton;
import com.quavivia.driver.widget.GrapOrderButton;

public class OrderReceivedPanel$ViewHolder_ViewBinding implements Unbinder {
  private OrderReceivedPanel.ViewHolder target;

  @UiThread
  public OrderReceivedPanel$ViewHolder_ViewBinding(OrderReceivedPanel.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.bookTime = Utils.findRequiredViewAsType(source, R.id.book_time, "field 'bookTime'", TextView.class);
    target.distanceTime = Utils.findRequiredViewAsType(source, R.id.distance_time, "field 'distanceTime'", TextView.class);
    target.fromAddress = Utils.findRequiredViewAsType(source, R.id.from_address, "field 'fromAddress'", TextView.class);
    target.toAddress = Utils.findRequiredViewAsType(source, R.id.to_address, "field 'toAddress'", TextView.class);
    // Both countdown fields must be CountDownButton in the layout, because the panel calls
    // setStartCount, setCountdownFormat and startCountdown on them; any other widget type fails
    // the type check here, at holder creation.
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", CountDownButton.class);
    // The accept view must be a GrapOrderButton; a mismatched type throws here rather than later
    // on a click.
    target.accept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'accept'", GrapOrderButton.class);
    target.decline = Utils.findRequiredViewAsType(source, R.id.decline, "field 'decline'", Button.class);
    target.discard = Utils.findRequiredViewAsType(source, R.id.discard, "field 'discard'", Button.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", Button.class);
    // panelDialogLayout, dialogConfirm and dialogCancel are used together by the panel for the
    // discard confirmation; orderInvalidLayout, tvOrderStatusHint and orderInvalidCountDown are
    // used together for the invalid-order notice.
    target.panelDialogLayout = Utils.findRequiredViewAsType(source, R.id.panel_dialog_layout, "field 'panelDialogLayout'", LinearLayout.class);
    target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", Button.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", Button.class);
    target.orderInvalidLayout = Utils.findRequiredViewAsType(source, R.id.order_invalid_layout, "field 'orderInvalidLayout'", FrameLayout.class);
    target.tvOrderStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_order_status_hint, "field 'tvOrderStatusHint'", TextView.class);
    target.orderInvalidCountDown = Utils.findRequiredViewAsType(source, R.id.order_invalid_count_down, "field 'orderInvalidCountDown'", CountDownButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderReceivedPanel.ViewHolder target = this.target;
    // The target is nulled first, so unbinding twice throws. Unbind only drops the references:
    // stopping the countdowns and unregistering the holder from the event bus happen in the
    // panel's onViewRecycled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.serviceName = null;
    target.bookTime = null;
    target.distanceTime = null;
    target.fromAddress = null;
    target.toAddress = null;
    target.countDown = null;
    target.accept = null;
    target.decline = null;
    target.discard = null;
    target.details = null;
    target.panelDialogLayout = null;
    target.dialogConfirm = null;
    target.dialogCancel = null;
    target.orderInvalidLayout = null;
    target.tvOrderStatusHint = null;
    target.orderInvalidCountDown = null;
  }
}
