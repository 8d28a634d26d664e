/*
 * Connects the list's refresh and load-more gestures to the activity's single page loader, setting
 * the shared offset and refresh flag first.
 */
package com.quavivia.driver.module.msg.system;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class SystemMsgRefreshListener implements XRecyclerView.LoadingListener {

    final SystemMsgActivity activity;

    SystemMsgRefreshListener(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from offset zero, while load-more keeps the current offset.
        activity.offset = 0;
        activity.isRefresh = true;
        activity.loadNextPage();
    }

    @Override
    public void onLoadMore() {
        activity.isRefresh = false;
        activity.loadNextPage();
    }
}
