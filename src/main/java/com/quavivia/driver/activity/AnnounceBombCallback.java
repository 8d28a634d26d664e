package com.quavivia.driver.activity;

import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.proto.DriverService;

/**
 * Keeps the popup announcements; the controller then posts AnnounceBombEvent when unread ones are
 * left, which MainActivity shows as the carousel.
 */
class AnnounceBombCallback extends ProgressCallback {

    @Override
    public void onResult(Object result) {
        ApiRegistry.getApi(AnnouncementApi.class).setBombResponse((DriverService.AnnouceBombResponse) result);
    }
}
