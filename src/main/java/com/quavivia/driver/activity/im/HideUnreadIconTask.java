package com.quavivia.driver.activity.im;

import android.view.View;

/**
 * Runnable that hides the activity's unread-count icon.
 */
class HideUnreadIconTask implements Runnable { final MessageCenterActivity activity;

HideUnreadIconTask(MessageCenterActivity paramMessageCenterActivity) {
  this.activity = paramMessageCenterActivity;
}


  @Override
  public void run() {

    this.activity.tvUnreadIcon.setVisibility(View.GONE);

  }

}
