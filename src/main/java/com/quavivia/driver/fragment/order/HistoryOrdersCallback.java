/*
 * Turns a history-orders server reply into updates of an OrderHistoryListFragment, telling a
 * first-page refresh from a load-more page by the fragment's page field. Both the result and the
 * error path stop the matching refresh or load-more indicator and switch the empty view.
 */
package com.quavivia.driver.fragment.order;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

import java.util.List;

class HistoryOrdersCallback extends ProgressCallback {
    final OrderHistoryListFragment fragment;

    HistoryOrdersCallback(OrderHistoryListFragment fragment, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object response) {
        // A response of any other type throws ClassCastException here.
        DriverService.HistoryOrdersResponse resp = (DriverService.HistoryOrdersResponse) response;
        handleResponse(resp);
    }

    public void handleResponse(DriverService.HistoryOrdersResponse response) {
        // A reply that arrives after the fragment is detached is dropped, so no view or resource
        // is touched.
        if (!fragment.isAdded()) {
            return;
        }

        List<DriverService.HistoryOrdersResponse.Result.Order_list> list = response.getResult().getOrderListList();

        // Page 0 replaces the list; any later page appends, and an empty later page shows the
        // end-of-data toast.
        if (fragment.page == 0) {
            fragment.adapter.setOrders(list);
            fragment.recyclerView.refreshComplete();
        } else {
            fragment.adapter.addOrders(list);
            fragment.recyclerView.loadMoreComplete();

            if (list.size() == 0) {
                ToastUtils.showShort(fragment.getResources().getString(R.string.data_download_over));
            }
        }

        // Decided on the adapter's whole list, so an empty later page keeps the empty view hidden
        // while earlier orders remain.
        if (fragment.adapter.getOrders().isEmpty()) {
            fragment.showEmpty(true);
        } else {
            fragment.showEmpty(false);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (!fragment.isAdded()) {
            return;
        }
        // The detach check above also skips this base error handling.
        super.onError(code, msg);

        if (fragment.page == 0) {
            fragment.showEmpty(true);
            fragment.recyclerView.refreshComplete();
        } else {
            fragment.showEmpty(false);
            fragment.recyclerView.loadMoreComplete();
        }
    }
}
