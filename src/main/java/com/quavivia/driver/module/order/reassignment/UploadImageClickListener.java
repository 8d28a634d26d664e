/*
 * Turns a debounced click on a photo cell into onDeleteClick with the row's current adapter
 * position. Clicks are ignored when no listener is set or when the row has no position.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.click.DebouncedClickListener;

class UploadImageClickListener extends DebouncedClickListener {
    final UploadImageAdapter adapter;
    final RecyclerView.ViewHolder holder;

    UploadImageClickListener(UploadImageAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.actionListener != null && holder.getAdapterPosition() >= 0) {
            adapter.actionListener.onDeleteClick(holder.getAdapterPosition());
        }
    }
}
