/*
 * Opens the tapped history item's detail URL in WebViewActivity with an empty title argument.
 * Items whose URL is null or empty are ignored.
 */
package com.quavivia.driver.activity.annouce;

import android.text.TextUtils;

import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;

class AnnouceHistoryItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final AnnouceHistoryCenterActivity activity;

    AnnouceHistoryItemClickListener(AnnouceHistoryCenterActivity announceHistoryCenterActivity) {
        this.activity = announceHistoryCenterActivity;
    }

    @Override
    public void onItemClick(int i) {
        if (!TextUtils.isEmpty(activity.listAdapter.getData().get(i).getDetailedUrl())) {
            WebViewActivity.start(activity, "", activity.listAdapter.getData().get(i).getDetailedUrl());
        }
    }
}
