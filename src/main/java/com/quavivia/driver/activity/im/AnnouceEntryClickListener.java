package com.quavivia.driver.activity.im;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as SystemMsgEntryClickListener, bound to the announcement entry.
 */
class AnnouceEntryClickListener extends DebouncingOnClickListener { final MessageCenterActivity activity;
  final MessageCenterActivity_ViewBinding bindingRef;

  AnnouceEntryClickListener(MessageCenterActivity_ViewBinding paramMessageCenterActivity_ViewBinding, MessageCenterActivity paramMessageCenterActivity) {
    bindingRef = paramMessageCenterActivity_ViewBinding;
    this.activity = paramMessageCenterActivity;
  }


  /**
   * Debouncing comes from the base class, so repeated taps in one frame reach onClick only once.
   */
  @Override
  public void doClick(View paramView) {

    this.activity.onClick(paramView);

  }

}
