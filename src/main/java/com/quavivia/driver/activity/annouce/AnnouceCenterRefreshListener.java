package com.quavivia.driver.activity.annouce;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * onRefresh() reloads the whole list, and onLoadMore() does nothing, so the current list is never extended.
 */
class AnnouceCenterRefreshListener implements XRecyclerView.LoadingListener {
    final AnnouceCenterActivity activity;

    AnnouceCenterRefreshListener(AnnouceCenterActivity announceCenterActivity) {
        this.activity = announceCenterActivity;
    }

    @Override

    public void onRefresh() {
        this.activity.loadAnnouces();
    }

    @Override
    public void onLoadMore() {

    }
}
