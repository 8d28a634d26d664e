/*
 * Reports row clicks from AnnouceHistoryListAdapter to its item click listener, shifting the
 * adapter position down by one, so position 3 arrives as 2.
 */
package com.quavivia.driver.adapter;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class AnnounceHistoryClickListener extends DebouncedClickListener {

    final AnnouceHistoryListAdapter adapter;
    final AnnouceHistoryListAdapter.ViewHolder holder;

    AnnounceHistoryClickListener(AnnouceHistoryListAdapter adapter, AnnouceHistoryListAdapter.ViewHolder holder) {

        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Holders with no adapter position (-1) are ignored.
        if (holder.getAdapterPosition() >= 0) {
            adapter.itemClickListener.onItemClick(holder.getAdapterPosition() - 1);
        }
    }
}
