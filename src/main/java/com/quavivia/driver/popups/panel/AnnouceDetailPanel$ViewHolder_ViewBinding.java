/*
 * Butter Knife binding for AnnouceDetailPanel.ViewHolder. The constructor finds the web view, back
 * icon and title text in the item view and assigns them to the holder. findRequiredViewAsType
 * throws if an id is missing or has the wrong view class. unbind nulls those fields.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class AnnouceDetailPanel$ViewHolder_ViewBinding implements Unbinder {
  private AnnouceDetailPanel.ViewHolder holder;

  @UiThread
  public AnnouceDetailPanel$ViewHolder_ViewBinding(AnnouceDetailPanel.ViewHolder holder, View source) {
    this.holder = holder;

    // The string names the field in the error message if the lookup fails.
    holder.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    holder.titleBarBackIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_back_icon, "field 'titleBarBackIcon'", ImageView.class);
    holder.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouceDetailPanel.ViewHolder holder = this.holder;
    // A second unbind throws, because the first call cleared the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.webView = null;
    holder.titleBarBackIcon = null;
    holder.titleBarText = null;
  }
}
