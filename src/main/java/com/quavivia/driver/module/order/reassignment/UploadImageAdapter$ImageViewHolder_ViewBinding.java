/*
 * Finds a photo cell's thumbnail and delete icon under the row view and stores both in the holder.
 * Unbind nulls them and throws IllegalStateException if it is called a second time.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class UploadImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private UploadImageAdapter.ImageViewHolder holder;

  @UiThread
  public UploadImageAdapter$ImageViewHolder_ViewBinding(UploadImageAdapter.ImageViewHolder target,
      View source) {
    this.holder = target;

    // If either id is missing, or its view is not an ImageView, ButterKnife throws
    // IllegalStateException naming that field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_order_image, "field 'ivImage'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_order_delete, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageAdapter.ImageViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.ivImage = null;
    target.ivDel = null;
  }
}
