package com.quavivia.driver.activity.im;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Hides the dimmed background again when the related-orders popup closes.
 */
class ChatPopupDismissListener implements PopupWindow.OnDismissListener {
    final ChatActivity activity;

    ChatPopupDismissListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.popBg.setVisibility(View.GONE);
    }
}
