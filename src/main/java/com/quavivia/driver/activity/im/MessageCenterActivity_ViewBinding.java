/*
 * Binds MessageCenterActivity's views by id: the base binding runs first, then four text views and
 * the recent-contacts layout go into the activity's fields, and the system and announcement
 * entries get click listeners. The two entry views are kept so unbind can remove their listeners.
 * unbind clears everything once and then hands over to the base.
 */
package com.quavivia.driver.activity.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

public class MessageCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageCenterActivity target;

  private View systemEntryView;

  private View annouceEntryView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // The window's decor view is the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tvDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_time, "field 'tvDispatchTime'", TextView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    target.tvUnreadIcon = Utils.findRequiredViewAsType(source, R.id.tv_unread_icon, "field 'tvUnreadIcon'", TextView.class);
    target.tvAnnouceUnread = Utils.findRequiredViewAsType(source, R.id.tv_annouce_unread, "field 'tvAnnouceUnread'", TextView.class);
    target.recentContactsLayout = Utils.findRequiredViewAsType(source, R.id.recent_contacts, "field 'recentContactsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_center_system, "method 'onClick'");
    systemEntryView = view;
    view.setOnClickListener(new SystemMsgEntryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.message_center_annouce, "method 'onClick'");
    annouceEntryView = view;
    view.setOnClickListener(new AnnouceEntryClickListener(this, target));
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDispatchTime = null;
    target.tvMsgContent = null;
    target.tvUnreadIcon = null;
    target.tvAnnouceUnread = null;
    target.recentContactsLayout = null;

    // Removing the listeners drops their references to the activity and to this binding.
    systemEntryView.setOnClickListener(null);
    systemEntryView = null;
    annouceEntryView.setOnClickListener(null);
    annouceEntryView = null;

    super.unbind();
  }
}
