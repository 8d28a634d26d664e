/*
 * Debounced click handler for the announcement entry. The ButterKnife base class drops rapid
 * repeat clicks and passes the rest to doClick, which hands the clicked view to the activity.
 */
package com.quavivia.driver.activity.im;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as SystemMsgEntryClickListener, bound to the announcement entry.
 */
class AnnouceEntryClickListener extends DebouncingOnClickListener { final MessageCenterActivity activity;
  final MessageCenterActivity_ViewBinding binding;

  AnnouceEntryClickListener(MessageCenterActivity_ViewBinding binding, MessageCenterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }


  @Override
  public void doClick(View view) {

    // This and SystemMsgEntryClickListener call the same activity onClick and pass the view
    // through unchanged.
    this.activity.onClick(view);

  }

}
