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
        if (position < 0 || position >= activity.orders.size()) {
            return;
        }
        OrderFlowActivity.startByOrderId(activity, activity.orders.get(position).getCustomParams().getOrderId());
    }
}
