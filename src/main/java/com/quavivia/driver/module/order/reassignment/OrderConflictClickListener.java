/*
 * Forwards a debounced click on a conflict-order row to the adapter's selection listener, using
 * the holder's current adapter position.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class OrderConflictClickListener extends DebouncedClickListener {
    final OrderConflictAdapter adapter;
    final OrderConflictAdapter.ViewHolder holder;

    OrderConflictClickListener(OrderConflictAdapter adapter, OrderConflictAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        int position = holder.getAdapterPosition();
        // A negative position, as on a row being removed, or an unset listener makes the click a
        // no-op.
        if (adapter.listener != null && position >= 0) {
            adapter.listener.onSelected(position);
        }
    }
}
