package com.quavivia.driver.activity.im;

import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.proto.DriverService;

/**
 * Merges the fetched announcement list, as the announcement screen does, so that the message
 * center's badge counts every unread announcement.
 */
class AnnouceUnreadCallback extends ProgressCallback<DriverService.AnnouceListResponse> {
    final MessageCenterActivity activity;

    AnnouceUnreadCallback(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DriverService.AnnouceListResponse response) {
        ApiRegistry.getApi(AnnouncementApi.class).setListResponse(response);
        activity.showAnnouceUnread();
    }
}
