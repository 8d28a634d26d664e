/*
 * Reports row clicks from AnnouceListAdapter to its item click listener, shifting the holder's
 * adapter position down by one.
 */
package com.quavivia.driver.adapter;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class AnnounceClickListener extends DebouncedClickListener {

    final AnnouceListAdapter adapter;
    final AnnouceListAdapter.ViewHolder holder;

    AnnounceClickListener(AnnouceListAdapter adapter, AnnouceListAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Holders with no position (-1) are skipped, while adapter position 0 passes and is
        // reported as -1.
        if (holder.getAdapterPosition() >= 0) {
            adapter.itemClickListener.onItemClick(holder.getAdapterPosition() - 1);
        }
    }
}
