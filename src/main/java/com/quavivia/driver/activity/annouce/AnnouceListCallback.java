/*
 * Completes an announcement list request for AnnouceCenterActivity. The response is stored in
 * driverService, and the adapter is refilled from the announcement infos driverService then
 * returns. The empty layout shows when that list is empty or when the request fails.
 */
package com.quavivia.driver.activity.annouce;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class AnnouceListCallback extends ProgressCallback {
    final AnnouceCenterActivity activity;

    AnnouceListCallback(AnnouceCenterActivity announceCenterActivity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = announceCenterActivity;
    }

    @Override
    public void onResult(Object obj) {
        handleResponse((DriverService.AnnouceListResponse) obj);
    }

    public void handleResponse(DriverService.AnnouceListResponse announceListResponse) {
        // Has to be stored before getAnnouncementInfos is read, since both steps below use what
        // that call returns.
        this.activity.driverService.setListResponse(announceListResponse);
        this.activity.recyclerView.refreshComplete();
        this.activity.listAdapter.setAnnouncements(this.activity.driverService.getAnnouncementInfos());
        if (this.activity.driverService.getAnnouncementInfos().isEmpty()) {
            this.activity.showEmptyView(true);
        } else {
            this.activity.showEmptyView(false);
        }
    }

    @Override

    public void onError(int i, String str) {
        this.activity.showEmptyView(true);
        this.activity.recyclerView.refreshComplete();
    }
}
