/*
 * Decides what happens when the system-assignment popup's countdown dismisses. While
 * AssignOrderCache still holds orders, the popup stays and its title is replaced with a message
 * built from the cache size; otherwise the popup at the stored index is removed.
 */
package com.quavivia.driver.popups.panel;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.module.order.cache.AssignOrderCache;

class SystemAssignmentCountDownListener implements SystemAssignmentPanel.ViewHolder.DismissListener {
    final SystemAssignmentPanel panel;
    final SystemAssignmentPanel.ViewHolder holder;
    final MultistagePopupWindowActivity activity;
    final int index;
    SystemAssignmentCountDownListener(SystemAssignmentPanel panel, SystemAssignmentPanel.ViewHolder holder, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.holder = holder;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDismiss() {
        if (AssignOrderCache.getInstance().size() > 0) {
            // With 3 cached orders, the message embeds the number 3.
            String msg = "您有" + AssignOrderCache.getInstance().size() + "个系统指派订单，请在已接订单列表中查看，订单已标记【系统指派】";
            holder.title.setText(msg);
        } else {
            activity.removePopupAt(this.index);
        }
    }
}
