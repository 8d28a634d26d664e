/*
 * Binds the activity's list, empty-state box, empty text and empty icon by resource id, on top of
 * the bindings its base class makes, and clears them in unbind.
 */
package com.quavivia.driver.module.msg.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class SystemMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemMsgActivity target;

  @UiThread
  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgActivity_ViewBinding(SystemMsgActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_system_msg, "field 'recyclerView'", XRecyclerView.class);
    target.llEmptyBox = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'llEmptyBox'", LinearLayout.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvEmptyContent'", TextView.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivEmptyIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SystemMsgActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llEmptyBox = null;
    target.tvEmptyContent = null;
    target.ivEmptyIcon = null;

    // Clears this class's fields before handing over to the base binding.
    super.unbind();
  }
}
