/*
 * Shows one SystemMsg, loaded through the storage layer's object-result callback, in the message
 * center header. A null message hides both the dispatch-time and content views; otherwise both are
 * filled and made visible.
 */
package com.quavivia.driver.activity.im;

import android.view.View;

import com.quavivia.driver.storage.greendao.Callbacks;
import com.quavivia.driver.storage.greendao.message.SystemMsg;
import com.quavivia.driver.util.DateFormatUtil;

class DispatchInfoCallback implements Callbacks.ObjectResultListener<SystemMsg> { final MessageCenterActivity activity;

DispatchInfoCallback(MessageCenterActivity activity) {
  this.activity = activity;
}


  @Override
  public void onObjectLoaded(SystemMsg msg) {

    if (msg == null) {

      this.activity.tvDispatchTime.setVisibility(View.GONE);
      this.activity.tvMsgContent.setVisibility(View.GONE);
    } else {
      this.activity.tvDispatchTime.setVisibility(View.VISIBLE);
      // getDispatchTime must hold a decimal long; Long.parseLong throws NumberFormatException on
      // anything else, before the text is set.
      this.activity.tvDispatchTime.setText(DateFormatUtil.formatMonthDayTime(Long.parseLong(msg.getDispatchTime())));
      this.activity.tvMsgContent.setVisibility(View.VISIBLE);
      String content = msg.getContent();
      this.activity.tvMsgContent.setText((content == null) ? "" : content);
    }

  }

}
