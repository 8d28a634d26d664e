/*
 * Wires the four views of an announcement-history row into an AnnouceHistoryListAdapter.ViewHolder
 * by finding each by id in the row view and casting it, and sets them back to null on unbind.
 */
package com.quavivia.driver.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class AnnouceHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnnouceHistoryListAdapter.ViewHolder target;

  @UiThread
  public AnnouceHistoryListAdapter$ViewHolder_ViewBinding(AnnouceHistoryListAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder later; a null target marks the bindings as already
    // cleared.
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another class, so the row
    // layout must hold all four ids.
    target.item_annouce_list_layout = Utils.findRequiredViewAsType(source, R.id.item_annouce_history_list_item, "field 'item_annouce_list_layout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_annouce_history_list_title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_annouce_history_list_type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_annouce_history_list_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouceHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_annouce_list_layout = null;
    target.title = null;
    target.type = null;
    target.time = null;
  }
}
