/*
 * Handles each page of the announcement history request. Page 0 ends the pull refresh, then either
 * shows the empty layout or replaces the list and enables load-more. Later pages are appended and
 * end the load-more spinner. Either way, a successful response advances activity.page, so the next
 * load-more asks for the following page.
 */
package com.quavivia.driver.activity.annouce;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class AnnouceHistoryCallback extends ProgressCallback {
    final AnnouceHistoryCenterActivity activity;

    AnnouceHistoryCallback(AnnouceHistoryCenterActivity announceHistoryCenterActivity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = announceHistoryCenterActivity;
    }

    @Override
    public void onResult(Object obj) {
        handleResponse((DriverService.AnnouceHistoryResponse) obj);
    }

    public void handleResponse(DriverService.AnnouceHistoryResponse announceHistoryResponse) {
        if (this.activity.page == 0) {
            this.activity.recyclerView.refreshComplete();
            if (announceHistoryResponse == null || announceHistoryResponse.getResult().getInfoList().isEmpty()) {
                this.activity.showEmptyView(true);
            } else {
                this.activity.showEmptyView(false);
                this.activity.recyclerView.setLoadingMoreEnabled(true);
                this.activity.listAdapter.replaceData(announceHistoryResponse.getResult().getInfoList());
            }
        } else {
            this.activity.listAdapter.appendData(announceHistoryResponse.getResult().getInfoList());
            this.activity.recyclerView.loadMoreComplete();
            // An empty later page means there is no more history, so the user gets a toast instead
            // of new rows.
            if (announceHistoryResponse.getResult().getInfoList().size() == 0) {
                ToastUtils.showShort(this.activity.getResources().getString(R.string.data_download_over));
            }
        }
        // Example: after page 0 loads, page becomes 1, so the next onLoadMore requests page 1.
        this.activity.page++;
    }

    @Override

    public void onError(int i, String str) {
        // Errors leave page unchanged, so the next attempt asks for the same page again.
        if (this.activity.page == 0) {
            this.activity.showEmptyView(true);
            this.activity.recyclerView.refreshComplete();
            return;
        }
        this.activity.showEmptyView(false);
        this.activity.recyclerView.loadMoreComplete();
    }
}
