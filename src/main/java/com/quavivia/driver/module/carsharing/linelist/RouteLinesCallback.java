/*
 * Applies a route line page reply to the activity. Page 0 replaces the rows and ends the refresh;
 * later pages append their rows and end the load-more. The page counter advances only when rows
 * arrive, and the empty box follows the adapter's row count. On error, only page 0 shows the empty
 * box.
 */
package com.quavivia.driver.module.carsharing.linelist;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

import java.util.ArrayList;
import java.util.List;

class RouteLinesCallback extends ProgressCallback{
    final RouteLineListActivity activity;

    RouteLinesCallback(RouteLineListActivity target, CountedDialogHost dialogHost) {
        super(dialogHost);
        activity = target;
    }

    @Override public void onResult(Object result) {
        handleResponse((DriverService.LineListResponse) result);
    }

    public void handleResponse(DriverService.LineListResponse response) {
        // The lines are copied into an ArrayList so the adapter holds a list it can append to
        // later.
        List<DriverService.LineListResponse.Result.Line_list> lines =
                new ArrayList<DriverService.LineListResponse.Result.Line_list>(response.getResult().getLineListList());
        if (activity.page == 0) {
            //下拉刷新
            activity.adapter.setLines(lines);
            activity.rvRouteLines.refreshComplete();
        } else {
            activity.adapter.appendLines(lines);
            activity.rvRouteLines.loadMoreComplete();
            // An empty later page tells the user there is no more data.
            if (lines.size() == 0) {
                ToastUtils.showShort(activity.getResources().getString(R.string.data_download_over));
            }
        }

        // Example: if page 2 returns 0 lines, page stays at 2, so the next load-more asks for page
        // 2 again.
        if (!lines.isEmpty()) {
            activity.page++;
        }

        if (activity.adapter.getLines().isEmpty()) {
            activity.showEmptyView(true);
        } else {
            activity.showEmptyView(false);
        }
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code,message);

        if(activity.page == 0){
            activity.showEmptyView(true);
            activity.rvRouteLines.refreshComplete();
        } else {
            activity.showEmptyView(false);
            activity.rvRouteLines.loadMoreComplete();
        }
    }
}
