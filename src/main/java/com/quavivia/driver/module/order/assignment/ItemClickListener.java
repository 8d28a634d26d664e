package com.quavivia.driver.module.order.assignment;

import com.quavivia.driver.activity.order.OrderFlowActivity;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;

/**
 * A tap on a system-assigned order opens it in the order flow.
 */
class ItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    final SystemAssignmentActivity activity;

    ItemClickListener(SystemAssignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The list's header is position 0: position 1 is orders.get(0).
        if (position < 1 || position > activity.orders.size()) {
            return;
        }
        OrderFlowActivity.startByOrderId(activity, activity.orders.get(position - 1).getCustomParams().getOrderId());
    }
}
