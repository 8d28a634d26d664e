/*
 * Finds the date, total-online-time and peak-online-time text views of an online-time row by id
 * and assigns them into an OnLineTimeListAdapter.ViewHolder; unbind sets them back to null.
 */
package com.quavivia.driver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class OnLineTimeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnLineTimeListAdapter.ViewHolder target;

  @UiThread
  public OnLineTimeListAdapter$ViewHolder_ViewBinding(OnLineTimeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup fail as soon as the holder is
    // built.
    target.dateOnlineTime = Utils.findRequiredViewAsType(source, R.id.date_online_time_item, "field 'dateOnlineTime'", TextView.class);
    target.totalTimeOnline = Utils.findRequiredViewAsType(source, R.id.total_time_online_time_item, "field 'totalTimeOnline'", TextView.class);
    target.hotTimeOnlineTime = Utils.findRequiredViewAsType(source, R.id.hot_time_online_time_item, "field 'hotTimeOnlineTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineTimeListAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateOnlineTime = null;
    target.totalTimeOnline = null;
    target.hotTimeOnlineTime = null;
  }
}
