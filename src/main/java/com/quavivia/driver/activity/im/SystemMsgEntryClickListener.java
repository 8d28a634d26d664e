package com.quavivia.driver.activity.im;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click, with the clicked view, to the activity's onClick.
 */
class SystemMsgEntryClickListener extends DebouncingOnClickListener { final MessageCenterActivity activity;
  final MessageCenterActivity_ViewBinding bindingRef;

  SystemMsgEntryClickListener(MessageCenterActivity_ViewBinding paramMessageCenterActivity_ViewBinding, MessageCenterActivity paramMessageCenterActivity) {
    bindingRef = paramMessageCenterActivity_ViewBinding;
    this.activity = paramMessageCenterActivity;
  }


  /**
   * DebouncingOnClickListener drops a second click that arrives before the first one is released
   * on the next frame.
   */
  @Override
  public void doClick(View paramView) {

    this.activity.onClick(paramView);

  }

}
