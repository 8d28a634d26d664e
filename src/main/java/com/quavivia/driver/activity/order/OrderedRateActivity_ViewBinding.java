/*
 * Binds the rate screen's pager, rule icon and dot container to the activity's fields and routes
 * the rule icon's clicks to onClick. unbind clears those fields, removes the listener and then
 * calls the parent's unbind; a second call throws.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseFragmentActivity_ViewBinding;

public class OrderedRateActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private OrderedRateActivity target;

  private View titleBarRightIconView;

  @UiThread
  public OrderedRateActivity_ViewBinding(OrderedRateActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderedRateActivity_ViewBinding(final OrderedRateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ordered_rate_viewpager, "field 'viewPager'", ViewPager.class);
    // One lookup gives both the onLineRule field and the view that receives clicks.
    view = Utils.findRequiredView(source, R.id.title_bar_right_icon, "field 'onLineRule' and method 'onClick'");
    target.onLineRule = Utils.castView(view, R.id.title_bar_right_icon, "field 'onLineRule'", ImageView.class);
    titleBarRightIconView = view;
    // Debounced, so a quick double tap sends a single statistics request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDotContainer = Utils.findRequiredViewAsType(source, R.id.image_dot_container, "field 'llDotContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderedRateActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.onLineRule = null;
    target.llDotContainer = null;

    // Detaching the listener drops its reference back to the activity.
    titleBarRightIconView.setOnClickListener(null);
    titleBarRightIconView = null;

    super.unbind();
  }
}
