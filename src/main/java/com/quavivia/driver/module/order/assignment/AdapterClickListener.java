/*
 * Forwards a click on one row of the assignment list to the adapter's item listener, passing the
 * holder's current adapter position.
 */
package com.quavivia.driver.module.order.assignment;

import android.view.View;

/**
 * Hands a row click to the adapter's item listener with the row's position.
 */
class AdapterClickListener implements View.OnClickListener {

    final SystemAssignmentActivity.AssignOrderAdapter adapter;
    final SystemAssignmentActivity.AssignOrderAdapter.ViewHolder holder;

    AdapterClickListener(SystemAssignmentActivity.AssignOrderAdapter adapter,
                         SystemAssignmentActivity.AssignOrderAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition returns -1 while the row has no adapter position, such as after
        // removal, so those clicks are dropped; clicks with no listener set are dropped too.
        if (adapter.listener != null && holder.getAdapterPosition() >= 0) {
            adapter.listener.onItemClick(holder.getAdapterPosition());
        }
    }
}
