package com.quavivia.driver.activity.im;

import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Opening a chat when an item is clicked is the only behaviour here. The other callbacks do
 * nothing.
 */
class RecentContactsClickCallback implements RecentContactsCallback { final MessageCenterActivity activity;

RecentContactsClickCallback(MessageCenterActivity paramMessageCenterActivity) {
  this.activity = paramMessageCenterActivity;
}


  @Override
  public void onItemClick(RecentContact paramRecentContact) {

    // Only the contact id is passed on. The empty third argument goes to ChatActivity.start
    // unchanged.
    ChatActivity.start(this.activity, paramRecentContact.getContactId(), "");
  }

  @Override
  public void onRecentContactsLoaded() {}

  @Override
  public void onUnreadCountChange(int paramInt) {}

  @Override
  public String getDigestOfAttachment(RecentContact paramRecentContact, MsgAttachment paramMsgAttachment) {
    return null;
  }

  @Override
  public String getDigestOfTipMsg(RecentContact paramRecentContact) {
    return null;
  }
}
