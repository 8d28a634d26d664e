/*
 * Reacts to a tap in the conflict-order popup. It records the chosen order's content as the
 * activity's conflict order id, shows it, and keeps just the tapped item marked selected.
 */
package com.quavivia.driver.module.order.reassignment;

import android.text.TextUtils;
import android.widget.PopupWindow;

class ConflictOrderSelectListener implements ItemSelectListener {
    final OrderReassignmentActivity activity;
    final PopupWindow popup;
    final OrderConflictAdapter adapter;

    ConflictOrderSelectListener(OrderReassignmentActivity activity, PopupWindow popup, OrderConflictAdapter adapter) {
        this.activity = activity;
        this.popup = popup;
        this.adapter = adapter;
    }

    @Override
    public void onSelected(int position) {
        OrderConflictItem item = activity.conflictOrders.get(position);
        // Picking the order that is already chosen only closes the popup and leaves the text and
        // the selection as they are.
        if (TextUtils.equals(activity.conflictOrderId, item.getContent())) {
            popup.dismiss();
            return;
        }
        activity.tvOrderConflictContent.setText(item.getContent());
        activity.conflictOrderId = item.getContent();
        adapter.clearSelection();
        activity.conflictOrders.get(position).setSelected(true);
        popup.dismiss();
    }
}
