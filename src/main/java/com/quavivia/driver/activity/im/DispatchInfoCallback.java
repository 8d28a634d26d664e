package com.quavivia.driver.activity.im;

import android.view.View;
import android.widget.TextView;

import com.quavivia.driver.storage.greendao.Callbacks;
import com.quavivia.driver.storage.greendao.message.SystemMsg;
import com.quavivia.driver.util.DateFormatUtil;

/**
 * Shows the latest dispatch message's time and content, or hides both views when none was loaded.
 */
class DispatchInfoCallback implements Callbacks.ObjectResultListener<SystemMsg> { final MessageCenterActivity activity;

DispatchInfoCallback(MessageCenterActivity paramMessageCenterActivity) {
  this.activity = paramMessageCenterActivity;
}


  @Override
  public void onObjectLoaded(SystemMsg paramSystemMsg) {

    TextView textView1, textView2;
    if (paramSystemMsg == null) {

      this.activity.tvDispatchTime.setVisibility(View.GONE);
      TextView textView = this.activity.tvMsgContent;
      textView.setVisibility(View.GONE);
    } else {
      textView1 = this.activity.tvDispatchTime;
      textView1.setVisibility(View.VISIBLE);
      // getDispatchTime must hold a numeric string. Long.parseLong throws NumberFormatException on
      // null or non-digits.
      this.activity.tvDispatchTime.setText(DateFormatUtil.formatMonthDayTime(Long.parseLong(paramSystemMsg.getDispatchTime())));
      textView2 = this.activity.tvMsgContent;
      textView2.setVisibility(View.VISIBLE);
      String string1 = paramSystemMsg.getContent();
      // Null content is shown as an empty string.
      String string2 = (string1 == null) ? "" :paramSystemMsg.getContent();
      textView2.setText(string2);
    }

  }

}
