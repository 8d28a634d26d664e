/*
 * Attaches OnLineTimeActivity's seven annotated fields to views under a given root and routes
 * clicks on the title-bar icon through OnLineTimeClickListener. Each lookup throws with the named
 * field if the view is missing or has the wrong type. unbind reverses this by nulling the fields
 * and detaching the click listener, and it throws if it is called a second time.
 */
package com.quavivia.driver.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class OnLineTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnLineTimeActivity target;

  private View onLineRuleView;

  @UiThread
  public OnLineTimeActivity_ViewBinding(OnLineTimeActivity target) {
    // The window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineTimeActivity_ViewBinding(final OnLineTimeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The icon is both a field and a click source, so its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_bar_right_icon, "field 'onLineRule' and method 'onClick'");
    target.onLineRule = Utils.castView(view, R.id.title_bar_right_icon, "field 'onLineRule'", ImageView.class);
    onLineRuleView = view;
    view.setOnClickListener(new OnLineTimeClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.onLine_time_lv, "field 'recyclerView'", XRecyclerView.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'emptyPage'", LinearLayout.class);
    target.emptyContentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'emptyContentTv'", TextView.class);
    target.emptyIconImg = Utils.findRequiredViewAsType(source, R.id.icon, "field 'emptyIconImg'", ImageView.class);
    // The field is a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line_onlinetime, "field 'line'");
    target.containerTitle = Utils.findRequiredViewAsType(source, R.id.online_time_top_container, "field 'containerTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnLineTimeActivity target = this.target;
    // A second unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onLineRule = null;
    target.recyclerView = null;
    target.emptyPage = null;
    target.emptyContentTv = null;
    target.emptyIconImg = null;
    target.line = null;
    target.containerTitle = null;

    // The listener is cleared before the reference is dropped.
    onLineRuleView.setOnClickListener(null);
    onLineRuleView = null;

    super.unbind();
  }
}
