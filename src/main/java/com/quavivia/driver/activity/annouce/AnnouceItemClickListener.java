/*
 * Handles taps on a current announcement. It opens the detail URL in WebViewActivity when there is
 * one, then marks the announcement read by id through driverService, whether or not a URL existed.
 */
package com.quavivia.driver.activity.annouce;

import android.text.TextUtils;

import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;

class AnnouceItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final AnnouceCenterActivity activity;

    AnnouceItemClickListener(AnnouceCenterActivity announceCenterActivity) {
        this.activity = announceCenterActivity;
    }

    @Override
    public void onItemClick(int i) {
        if (!TextUtils.isEmpty(activity.listAdapter.getAnnouncements().get(i).getDetailedUrl())) {
            WebViewActivity.start(activity, "", activity.listAdapter.getAnnouncements().get(i).getDetailedUrl());
        }
        activity.driverService.setRead(activity.listAdapter.getAnnouncements().get(i).getId(), true);
    }
}
