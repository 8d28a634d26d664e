package com.quavivia.driver.activity.annouce;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class AnnouceHistoryRefreshListener implements XRecyclerView.c {
    final AnnouceHistoryCenterActivity activity;

    AnnouceHistoryRefreshListener(AnnouceHistoryCenterActivity announceHistoryCenterActivity) {
        this.activity = announceHistoryCenterActivity;
    }

    @Override

    public void a() {
        // A refresh restarts at page 0, so the callback replaces the data instead of appending to
        // it.
        this.activity.page = 0;
        this.activity.loadHistory(0);
    }

    @Override

    public void b() {
        // Loading more requests the stored next-page value.
        this.activity.loadHistory(this.activity.page);
    }
}
