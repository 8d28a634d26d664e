/*
 * Debounced click handler for one row of the commonly used address list that passes the row's
 * adapter position, shifted down by one, to the adapter's item click listener.
 */
package com.quavivia.driver.adapter;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class CommonlyUseAddressClickListener extends DebouncedClickListener {
    final CommonlyUseAddressAdapter adapter;
    final CommonlyUseAddressAdapter.ViewHolder holder;

    CommonlyUseAddressClickListener(CommonlyUseAddressAdapter adapter, CommonlyUseAddressAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View view) {
        // A negative position means the holder is no longer bound, so the click is dropped.
        // Position 0 is reported as -1.
        if (holder.getAdapterPosition() >= 0) {
            adapter.itemClickListener.onItemClick(holder.getAdapterPosition() - 1);
        }
    }
}
