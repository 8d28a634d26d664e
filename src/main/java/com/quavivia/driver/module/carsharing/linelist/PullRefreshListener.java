/*
 * Connects the list's refresh and load-more gestures to the activity: a refresh resets paging to
 * the first page, and load-more requests the next page.
 */
package com.quavivia.driver.module.carsharing.linelist;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class PullRefreshListener implements XRecyclerView.LoadingListener{
    final RouteLineListActivity activity;

    PullRefreshListener(RouteLineListActivity target) {
        activity = target;
    }

    @Override public void onRefresh() {
        activity.page = 0;
        activity.loadLines();
    }

    @Override public void onLoadMore() {
        activity.loadLines();
    }
}
