/*
 * Binds the new-order map screen's views to fields on its activity and sends the five clickable
 * views' clicks to one handler, on top of the map bindings set up by the parent binding class. The
 * constructor looks up each view by id and stores it in the activity's fields. It keeps its own
 * references to the clickable views and sets a debouncing listener on each. unbind reverses this:
 * it clears the activity's fields, detaches every listener and then hands over to the parent's
 * unbind, so it may run only once per binding.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.MapActivity_ViewBinding;
import com.quavivia.driver.widget.CountDownButton;
import com.quavivia.driver.widget.GrapOrderButton;

public class OrderNewMapDetailsActivity_ViewBinding extends MapActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; null after unbind, which is how a repeated
   * unbind is detected.
   */
  private OrderNewMapDetailsActivity target;

  /**
   * The five View fields hold clickable views only so unbind can remove their listeners; three of
   * them (give up, detail, location) have no matching field on the activity.
   */
  private View grapOrderView;

  private View detailView;

  private View trafficView;

  private View giveUpView;

  private View locationView;

  @UiThread
  public OrderNewMapDetailsActivity_ViewBinding(OrderNewMapDetailsActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window; the
    // layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderNewMapDetailsActivity_ViewBinding(final OrderNewMapDetailsActivity target,
      View source) {
    // The parent binds its own views first, from the same source root.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is missing
    // from the layout or the view has the wrong type, so layout and field types must stay in step.
    target.titleBarBackIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_back_icon, "field 'titleBarBackIcon'", ImageView.class);
    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
    target.estimatedTimeAndDistance = Utils.findRequiredViewAsType(source, R.id.estimated_time_and_distance, "field 'estimatedTimeAndDistance'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.traffic, "field 'traffic' and method 'onViewClicked'");
    target.traffic = Utils.castView(view, R.id.traffic, "field 'traffic'", ImageView.class);
    trafficView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners pass the clicked view, so a single onViewClicked handles traffic,
        // grab order, give up, detail and location.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.grap_order, "field 'grapOrder' and method 'onViewClicked'");
    target.grapOrder = Utils.castView(view, R.id.grap_order, "field 'grapOrder'", GrapOrderButton.class);
    grapOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_order_status_hint, "field 'tvOrderStatusHint'", TextView.class);
    target.orderInvalidLayout = Utils.findRequiredViewAsType(source, R.id.order_invalid_layout, "field 'orderInvalidLayout'", FrameLayout.class);
    target.orderInvalidCountDown = Utils.findRequiredViewAsType(source, R.id.order_invalid_count_down, "field 'orderInvalidCountDown'", CountDownButton.class);
    view = Utils.findRequiredView(source, R.id.give_up, "method 'onViewClicked'");
    giveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'onViewClicked'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderNewMapDetailsActivity target = this.target;
    // target is read and nulled before any clearing, so a second unbind fails at once instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackIcon = null;
    target.titleBarText = null;
    target.estimatedTimeAndDistance = null;
    target.traffic = null;
    target.grapOrder = null;
    target.tvOrderStatusHint = null;
    target.orderInvalidLayout = null;
    target.orderInvalidCountDown = null;

    // Removing the listeners breaks the reference from each view back to the activity through the
    // anonymous listener classes.
    trafficView.setOnClickListener(null);
    trafficView = null;
    grapOrderView.setOnClickListener(null);
    grapOrderView = null;
    giveUpView.setOnClickListener(null);
    giveUpView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    locationView.setOnClickListener(null);
    locationView = null;

    // The parent unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
