package com.quavivia.driver.adapter;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

/**
 * Reports clicks as the adapter position minus one, so adapter position 1 becomes index 0 and
 * position 0 becomes -1.
 */
class OrderHistoryClickListener extends DebouncedClickListener {
    final OrderHistoryListAdapter adapter;
    final OrderHistoryListAdapter.ViewHolder holder;

    OrderHistoryClickListener(OrderHistoryListAdapter adapter, OrderHistoryListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (holder.getAdapterPosition() >= 0) {
            adapter.itemClickListener.onItemClick(holder.getAdapterPosition() - 1);
        }
    }
}
