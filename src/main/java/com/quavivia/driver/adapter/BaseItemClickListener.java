/*
 * Click handler that BaseRecyclerAdapter attaches to each bound row; it passes the row's position
 * to the adapter's item click listener unchanged.
 */
package com.quavivia.driver.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.click.DebouncedClickListener;

class BaseItemClickListener extends DebouncedClickListener {

    final BaseRecyclerAdapter outer;
    final RecyclerView.ViewHolder holder;

    BaseItemClickListener(BaseRecyclerAdapter outer, RecyclerView.ViewHolder holder) {

        super();
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {

        // The position is read at click time, and the click is dropped when no listener is set or
        // the holder has no position (-1).
        if (outer.itemClickListener != null && holder.getAdapterPosition() >= 0) {

            outer.itemClickListener.onItemClick(holder.getAdapterPosition());
        }
    }
}
