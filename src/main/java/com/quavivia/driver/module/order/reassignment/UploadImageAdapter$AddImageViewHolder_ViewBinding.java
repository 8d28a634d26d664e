/*
 * Finds the add tile's LinearLayout under the row view and stores it in the holder.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class UploadImageAdapter$AddImageViewHolder_ViewBinding implements Unbinder {
  private UploadImageAdapter.AddImageViewHolder holder;

  @UiThread
  public UploadImageAdapter$AddImageViewHolder_ViewBinding(UploadImageAdapter.AddImageViewHolder target,
      View source) {
    this.holder = target;

    // Throws IllegalStateException naming llAddImage if the id is missing or the view is not a
    // LinearLayout.
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image_box, "field 'llAddImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageAdapter.AddImageViewHolder target = this.holder;
    // A second unbind throws, because the holder reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.llAddImage = null;
  }
}
