/*
 * Applies one page of accepted orders from the server to the owning fragment's list. Page 0
 * replaces the adapter contents and switches between the empty layout and the list. Later pages
 * are appended and end the load-more state. The whole list is then scanned for the first order in
 * the depart-to-payment-submit range, which is dispatched. A set needsRefresh flag is cleared and
 * triggers a sync of pending orders, and errors clear the flag and restore the views.
 */
package com.quavivia.driver.fragment.main;

import android.view.View;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.proto.DriverService;

import java.util.ArrayList;
import java.util.List;

class OrderAcceptedResultCallback extends ProgressCallback {

	final OrderAcceptedFragment fragment;

	/**
	 * The page index this request asked for; comparing it with 0 decides between replacing and
	 * appending.
	 */
	final int page;

	OrderAcceptedResultCallback(OrderAcceptedFragment fragment,
			CountedDialogHost listener, int page) {
		super(listener);

		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void onResult(Object response) {
		handleResponse((DriverService.ReceivedResponse) response);
	}

	public void handleResponse(DriverService.ReceivedResponse response) {
		super.onResult(response);

		List<DriverService.ReceivedResponse.Result.Order_list> temporary = response
				.getResult().getOrderListList();
		if (page == 0) {

			fragment.recyclerView.refreshComplete();
			fragment.adapter
					.setOrders(new ArrayList<DriverService.ReceivedResponse.Result.Order_list>(
							temporary));
			fragment.page = page;
			if (temporary == null || temporary.isEmpty()) {

                fragment.defaultEmptyLayout.setVisibility(View.VISIBLE);
				fragment.recyclerView.setVisibility(View.GONE);
                OrderAcceptedFragment.dispatchOrderInfo(fragment, null);
			} else {

				// Only a full first page moves fragment.page on to 1. A shorter one leaves it at
				// 0 and marks the list as finished.
				if (temporary.size() >= 30) {
					fragment.page++;
				} else {
					fragment.recyclerView.setNoMore(true);
				}
                fragment.defaultEmptyLayout.setVisibility(View.GONE);
				fragment.recyclerView.setVisibility(View.VISIBLE);
			}
		} else {
			fragment.recyclerView.loadMoreComplete();

			if (temporary == null || temporary.isEmpty()) {
				// 没有查到数据
				fragment.recyclerView.setNoMore(true);
			} else {
				// fragment.page becomes one past the page just loaded: a request for page 2 that
				// returns orders leaves page at 3, and an empty later page leaves it unchanged.
				fragment.page = page;
				fragment.page++;
				fragment.adapter
						.addOrders(new ArrayList<DriverService.ReceivedResponse.Result.Order_list>(
								temporary));
				// A page shorter than 30 is taken as the last one, so no further load-more is
				// offered.
				if (temporary.size() < 30) {
					fragment.recyclerView.setNoMore(true);
				}
			}
		}

		List<DriverService.ReceivedResponse.Result.Order_list> orderLists = fragment.adapter.getOrders();
		if (orderLists != null && !orderLists.isEmpty()) {

			for (int i = 0; i < orderLists.size(); i++) {

				DriverService.ReceivedResponse.Result.Order_list order = orderLists.get(i);
				// Both status bounds are inclusive, and the break stops at the first match in list
				// order, so at most one order is dispatched.
				if (order.getOrderStatus() >= ServiceStatus.SERVICE_STATUS_DEPART
						.getCode()
						&& order.getOrderStatus() <= ServiceStatus.SERVICE_STATUS_PAYMENT_SUBMIT
								.getCode()) {
					OrderAcceptedFragment.dispatchSubmitOrder(fragment, order.getOrderId(),
                            order.getOrderStatus(),
							order.getServiceType());
					break;
				}
			}
		}

		// compareAndSet reads and clears the flag in one atomic step, so a single set flag causes
		// only one sync.
		if(fragment.needsRefresh.compareAndSet(true, false)) {
            OrderAcceptedFragment.dispatchSyncPendingOrders(fragment, orderLists);
		}
	}

	@Override
	public void onError(int code, String error) {
		super.onError(code, error);
        fragment.needsRefresh.compareAndSet(true, false);

		// Decides by the fragment's stored page rather than by this request's page.
		if (fragment.page == 0) {
            fragment.defaultEmptyLayout.setVisibility(View.VISIBLE);
			fragment.recyclerView.setVisibility(View.GONE);
		} else {
            fragment.defaultEmptyLayout.setVisibility(View.GONE);
			fragment.recyclerView.setVisibility(View.VISIBLE);
			fragment.recyclerView.loadMoreComplete();
		}

		fragment.recyclerView.refreshComplete();
	}
}
