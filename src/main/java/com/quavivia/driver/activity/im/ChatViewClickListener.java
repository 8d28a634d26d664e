package com.quavivia.driver.activity.im;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the title bar's right icon to the activity's onViewClicked.
 */
class ChatViewClickListener extends DebouncingOnClickListener {
    final ChatActivity activity;
    final ChatActivity_ViewBinding binding;

    ChatViewClickListener(ChatActivity_ViewBinding binding, ChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
