/*
 * Looks up the container, title, POI name and POI address views of a commonly-used-address row by
 * id and stores them in a CommonlyUseAddressAdapter.ViewHolder; unbind clears them.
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

public class CommonlyUseAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonlyUseAddressAdapter.ViewHolder target;

  @UiThread
  public CommonlyUseAddressAdapter$ViewHolder_ViewBinding(CommonlyUseAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_commonly_use_address_container, "field 'itemContainer'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_commonly_use_address_title, "field 'title'", TextView.class);
    // poi_name takes the view with the _top id and poi_address the one with the _bottom id, so
    // these ids must match the layout exactly or the lookup fails.
    target.poi_name = Utils.findRequiredViewAsType(source, R.id.item_commonly_use_address_top, "field 'poi_name'", TextView.class);
    target.poi_address = Utils.findRequiredViewAsType(source, R.id.item_commonly_use_addres_bottom, "field 'poi_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonlyUseAddressAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.title = null;
    target.poi_name = null;
    target.poi_address = null;
  }
}
