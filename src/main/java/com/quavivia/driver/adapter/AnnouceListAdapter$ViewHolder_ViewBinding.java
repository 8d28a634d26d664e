/*
 * Binds the layout, title, type and red-point image views of an announcement row into an
 * AnnouceListAdapter.ViewHolder by id lookup, and nulls them again on unbind.
 */
package com.quavivia.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class AnnouceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnnouceListAdapter.ViewHolder target;

  @UiThread
  public AnnouceListAdapter$ViewHolder_ViewBinding(AnnouceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when its id is missing from the row or the view is not of the requested
    // class, so item_annouce_list needs all four ids.
    target.item_annouce_list_layout = Utils.findRequiredViewAsType(source, R.id.item_annouce_list_layout, "field 'item_annouce_list_layout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_annouce_list_title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_annouce_list_type, "field 'type'", TextView.class);
    target.redPointImg = Utils.findRequiredViewAsType(source, R.id.item_annouce_list_redpoint, "field 'redPointImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouceListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_annouce_list_layout = null;
    target.title = null;
    target.type = null;
    target.redPointImg = null;
  }
}
