/*
 * Finds each view that AppStatusPopupWindow marks with @BindView in the inflated layout and
 * assigns it to the matching field. On unbind it sets those fields back to null.
 * ButterKnife.bind(this, view) in createContentView resolves to this constructor.
 */
package com.quavivia.driver.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class AppStatusPopupWindow_ViewBinding implements Unbinder {
  private AppStatusPopupWindow target;

  @UiThread
  public AppStatusPopupWindow_ViewBinding(AppStatusPopupWindow target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing from the layout or the view has a
    // different type.
    target.apiConnStatusIconView = Utils.findRequiredViewAsType(source, R.id.api_conn_status_icon, "field 'apiConnStatusIconView'", ImageView.class);
    target.apiConnStatusView = Utils.findRequiredViewAsType(source, R.id.api_connection_status_desc, "field 'apiConnStatusView'", TextView.class);
    // The container is kept as a plain View, so no type check is done.
    target.lbsConnStatusContainer = Utils.findRequiredView(source, R.id.lbs_conn_status_container, "field 'lbsConnStatusContainer'");
    target.lbsConnStatusIconView = Utils.findRequiredViewAsType(source, R.id.lbs_conn_status_icon, "field 'lbsConnStatusIconView'", ImageView.class);
    target.lbsConnStatusView = Utils.findRequiredViewAsType(source, R.id.lbs_conn_status_desc, "field 'lbsConnStatusView'", TextView.class);
    target.locationUploadTimestampView = Utils.findRequiredViewAsType(source, R.id.location_upload_timestamp, "field 'locationUploadTimestampView'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppStatusPopupWindow target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what lets a repeated unbind be detected.
    this.target = null;

    target.apiConnStatusIconView = null;
    target.apiConnStatusView = null;
    target.lbsConnStatusContainer = null;
    target.lbsConnStatusIconView = null;
    target.lbsConnStatusView = null;
    target.locationUploadTimestampView = null;
    target.tipView = null;
  }
}
