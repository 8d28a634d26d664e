package com.quavivia.driver.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;

public class OrderHistoryListFragment_ViewBinding implements Unbinder {
  private OrderHistoryListFragment target;

  @UiThread
  public OrderHistoryListFragment_ViewBinding(OrderHistoryListFragment target, View source) {
    this.target = target;

    target.defaultEmptyLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultEmptyLayout'", LinearLayout.class);
    target.emptyContentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'emptyContentTv'", TextView.class);
    target.emptyIconImg = Utils.findRequiredViewAsType(source, R.id.icon, "field 'emptyIconImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderHistoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultEmptyLayout = null;
    target.emptyContentTv = null;
    target.emptyIconImg = null;
    target.recyclerView = null;
  }
}
