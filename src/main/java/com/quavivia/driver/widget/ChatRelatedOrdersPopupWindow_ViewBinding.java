/*
 * Finds the list view that ChatRelatedOrdersPopupWindow binds and assigns it to the listView
 * field. On unbind it sets the field back to null.
 */
package com.quavivia.driver.widget;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class ChatRelatedOrdersPopupWindow_ViewBinding implements Unbinder {
  private ChatRelatedOrdersPopupWindow target;

  @UiThread
  public ChatRelatedOrdersPopupWindow_ViewBinding(ChatRelatedOrdersPopupWindow target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.pop_xrv, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRelatedOrdersPopupWindow target = this.target;
    // A second unbind call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
