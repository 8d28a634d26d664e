/*
 * Applies one page of route-list results to a RouteListFragment. The first page replaces the
 * adapter's rows and later pages are appended. The fragment's shared page counter advances only
 * when a page returns rows. The page number is captured when the request is built, and results or
 * errors that arrive after the fragment's page has moved on are ignored.
 */
package com.quavivia.driver.module.carsharing.routelist;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.proto.DriverService.RouteListResponse.Result.Route_list;

import java.util.ArrayList;
import java.util.List;

class RouteListCallback extends ProgressCallback {
    final RouteListFragment fragment;
    // The page this request was issued for; a response for any other page is out of date.
    private final int requestPage;
    
    RouteListCallback(RouteListFragment fragment, CountedDialogHost listener) {
        super(listener);
        this.fragment = fragment;
        this.requestPage = fragment.page;
    }
    
    @Override
    public void onResult(Object response) {
        handleResponse((DriverService.RouteListResponse) response);
    }
    
    public void handleResponse(DriverService.RouteListResponse response) {
        // For example, a load-more for page 2 still in flight when a pull-to-refresh resets page
        // to 0 is dropped here.
        if (requestPage != fragment.page) {
            return;
        }
        // Copying gives the adapter a list of its own, which later pages grow through addRoutes.
        List<Route_list> routes=new ArrayList<>(response.getResult().getRouteListList());
        if (0==fragment.page) {
            fragment.adapter.setRoutes(routes);
            fragment.rvRoutes.refreshComplete();
        } else {
            fragment.adapter.addRoutes(routes);
            fragment.rvRoutes.loadMoreComplete();
            // An empty later page means no more routes, so the user is told the download is over.
            if (routes.size() == 0) {
                ToastUtils.showShort(fragment.getResources().getString(R.string.data_download_over));
            }
        }
        if (!routes.isEmpty()) {
            // An empty page leaves page unchanged, so the next load-more asks for the same page
            // again.
            fragment.page++;
        }
        // The check covers all loaded rows, so an empty later page still keeps earlier rows
        // visible.
        if (fragment.adapter.getRoutes().isEmpty()) {
            fragment.showEmptyView(true);
        } else {
            fragment.showEmptyView(false);
        }
    }
    
    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        if (requestPage != fragment.page) {
            return;
        }
        // A failed first page shows the empty view, while a failed later page keeps the rows
        // already shown; either way the matching loading indicator is stopped.
        if (0==fragment.page) {
            fragment.showEmptyView(true);
            fragment.rvRoutes.refreshComplete();
        } else {
            fragment.showEmptyView(false);
            fragment.rvRoutes.loadMoreComplete();
        }
    }
}
