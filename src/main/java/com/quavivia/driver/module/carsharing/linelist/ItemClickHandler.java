/*
 * Forwards a debounced tap on a list row to the adapter's item click listener, with the row
 * position fixed when the row was bound.
 */
package com.quavivia.driver.module.carsharing.linelist;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class ItemClickHandler extends DebouncedClickListener{
    final RouteLineListActivity.RouteLineAdapter adapter;
    final int position;

    ItemClickHandler(RouteLineListActivity.RouteLineAdapter target, int position) {
        super();
        adapter = target;
        this.position = position;
    }

    @Override public void onDebouncedClick(View v) {
        // With no listener set, the tap is ignored.
        if (adapter. itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
