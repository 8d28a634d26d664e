/*
 * Connects the accepted-orders list's pull-to-refresh and load-more gestures to the fragment's
 * loadOrders.
 */
package com.quavivia.driver.fragment.main;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class OrderAcceptedRefreshListener implements XRecyclerView.LoadingListener{
  final OrderAcceptedFragment fragment;

  OrderAcceptedRefreshListener(OrderAcceptedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // Page is reset before loading, so a refresh starts from the first page.
    fragment.page=0;
    fragment.loadOrders();
  }

  @Override
  public void onLoadMore() {
    // Page is left as it is, so loading continues from the fragment's current page.
    fragment.loadOrders();
  }
}
