/*
 * Debounced click listener for the system-message entry; the ButterKnife base drops rapid repeat
 * clicks and forwards the rest to the activity's onClick.
 */
package com.quavivia.driver.activity.im;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SystemMsgEntryClickListener extends DebouncingOnClickListener { final MessageCenterActivity activity;
  final MessageCenterActivity_ViewBinding binding;

  SystemMsgEntryClickListener(MessageCenterActivity_ViewBinding binding, MessageCenterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }


  @Override
  public void doClick(View view) {

    this.activity.onClick(view);

  }

}
