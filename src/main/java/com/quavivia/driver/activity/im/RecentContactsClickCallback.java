/*
 * Handles the NIM UI kit's recent-contacts callbacks for the message center. Tapping a contact
 * opens ChatActivity for that contact id with an empty second argument. Load and unread-count
 * events are ignored, and both digest hooks return null.
 */
package com.quavivia.driver.activity.im;

import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

class RecentContactsClickCallback implements RecentContactsCallback { final MessageCenterActivity activity;

RecentContactsClickCallback(MessageCenterActivity activity) {
  this.activity = activity;
}


  @Override
  public void onItemClick(RecentContact contact) {

    ChatActivity.start(this.activity, contact.getContactId(), "");
  }

  @Override
  public void onRecentContactsLoaded() {}

  @Override
  public void onUnreadCountChange(int count) {}

  @Override
  public String getDigestOfAttachment(RecentContact contact, MsgAttachment attachment) {
    return null;
  }

  @Override
  public String getDigestOfTipMsg(RecentContact contact) {
    return null;
  }
}
