/*
 * Maps the list's gestures to history loads. Pull-to-refresh resets page and requests page 0.
 * Load-more requests the current page, which the callback moved forward after the last success.
 */
package com.quavivia.driver.activity.annouce;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class AnnouceHistoryRefreshListener implements XRecyclerView.LoadingListener {
    final AnnouceHistoryCenterActivity activity;

    AnnouceHistoryRefreshListener(AnnouceHistoryCenterActivity announceHistoryCenterActivity) {
        this.activity = announceHistoryCenterActivity;
    }

    @Override

    public void onRefresh() {
        this.activity.page = 0;
        this.activity.loadHistory(0);
    }

    @Override

    public void onLoadMore() {
        this.activity.loadHistory(this.activity.page);
    }
}
