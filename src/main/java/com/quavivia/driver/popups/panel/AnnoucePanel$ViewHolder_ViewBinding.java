/*
 * Butter Knife binding for AnnoucePanel.ViewHolder. The constructor finds the view pager, the dot
 * container, the close image and the outer layout in the item view and assigns them to the holder.
 * It throws if any of them is missing or has the wrong class. unbind clears the same fields, but
 * not the holder's page change listener, which Butter Knife does not manage.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class AnnoucePanel$ViewHolder_ViewBinding implements Unbinder {
  private AnnoucePanel.ViewHolder holder;

  @UiThread
  public AnnoucePanel$ViewHolder_ViewBinding(AnnoucePanel.ViewHolder holder, View source) {
    this.holder = holder;

    holder.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    holder.topImageDotContainer = Utils.findRequiredViewAsType(source, R.id.top_image_dot_container, "field 'topImageDotContainer'", LinearLayout.class);
    holder.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    holder.annoucePopdlgLayout = Utils.findRequiredViewAsType(source, R.id.annouce_popdlg_layout, "field 'annoucePopdlgLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnoucePanel.ViewHolder holder = this.holder;
    // Guards against a second unbind after the holder reference was cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.viewPager = null;
    holder.topImageDotContainer = null;
    holder.imgFinish = null;
    holder.annoucePopdlgLayout = null;
  }
}
