package com.quavivia.driver.fragment.order;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class HistoryRefreshListener implements XRecyclerView.LoadingListener {
    final OrderHistoryListFragment fragment;

    HistoryRefreshListener(OrderHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }

    @Override
    public void onLoadMore() {
        fragment.page++;
        fragment.loadOrders();
    }
}
