/*
 * Forwards a tap on one list row to the adapter's item click listener, with the row position
 * captured when the row was bound.
 */
package com.quavivia.driver.module.carsharing.routelist;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class RouteItemClickListener extends DebouncedClickListener {
    final RouteListAdapter  adapter;
    final int               position;
    
    RouteItemClickListener(RouteListAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }
    
    @Override
    public void onDebouncedClick(View v) {
        // The listener is read at click time, so one set after binding is still used; with none
        // set the tap does nothing.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
