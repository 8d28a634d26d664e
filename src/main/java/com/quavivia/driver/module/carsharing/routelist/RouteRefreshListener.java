/*
 * Connects the recycler's pull-to-refresh and load-more to the fragment. Refresh resets the page
 * to 0 before loading, while load-more requests the current page.
 */
package com.quavivia.driver.module.carsharing.routelist;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class RouteRefreshListener implements XRecyclerView.LoadingListener {
    final RouteListFragment fragment;
    
    RouteRefreshListener(RouteListFragment fragment) {
        this.fragment=fragment;
    }
    
    @Override
    public void onRefresh() {
        fragment.page = 0;
        fragment.loadData();
    }
    
    @Override
    public void onLoadMore() {
        fragment.loadData();
    }
}
