/*
 * Runnable that hides the activity's unread icon by setting it GONE each time it runs.
 */
package com.quavivia.driver.activity.im;

import android.view.View;

class HideUnreadIconTask implements Runnable { final MessageCenterActivity activity;

HideUnreadIconTask(MessageCenterActivity activity) {
  this.activity = activity;
}


  @Override
  public void run() {

    this.activity.tvUnreadIcon.setVisibility(View.GONE);

  }

}
