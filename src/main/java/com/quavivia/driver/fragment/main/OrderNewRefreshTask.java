/*
 * Re-sorts the fragment's orders by active status, gives the result to the adapter, then posts
 * whether any orders exist.
 */
package com.quavivia.driver.fragment.main;

class OrderNewRefreshTask implements Runnable {

	final OrderNewFragment fragment;

	OrderNewRefreshTask(OrderNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.orders = fragment.sortByActiveStatus(fragment.orders);
		fragment.orderAdapter.setItems(fragment.orders);
		fragment.postOrderExistence();
	}
}
