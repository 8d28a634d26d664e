/*
 * Binds MapActivity's map_view on top of the title-bar bindings and keeps its own typed target.
 */
package com.quavivia.driver.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quavivia.driver.R;

public class MapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    super(target, source);

    this.target = target;

    // Unlike the title bar, this view is required: the lookup throws IllegalStateException when
    // the layout lacks map_view.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    // Runs last, after mapView is cleared, so the base class clears the title bar and its own
    // target.
    super.unbind();
  }
}
