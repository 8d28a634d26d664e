/*
 * Handles a tap on one page of the announcement pager. When the tapped announcement has a detail
 * URL, it queues a detail popup for that URL, marks the announcement read through AnnouncementApi,
 * removes the announcement popup and opens the same URL in WebViewActivity. The list is raw, so
 * each element is cast to AnnounceBomb_Info every time it is read.
 */
package com.quavivia.driver.popups.panel;

import android.text.TextUtils;
import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.adapter.AnnounceBombPagerAdapter;
import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.popups.PanelType;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;

import java.util.List;

class AnnouceItemClickListener implements AnnounceBombPagerAdapter.OnBombClickListener {
    final AnnoucePanel panel;
    /**
     * Raw list of announcement entries; the pager position indexes straight into it.
     */
    final List list;
    final int index;
    final MultistagePopupWindowActivity activity;
    AnnouceItemClickListener(AnnoucePanel panel, List list, int index, MultistagePopupWindowActivity activity) {
        this.panel = panel;
        this.list = list;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onBombClick(View view, int position) {
        // A null or empty list, or an entry without a detail URL, ends the click with no popup
        // change and no read mark.
        if (list == null || list.size() <= 0) {
            return;
        }
        if (TextUtils.isEmpty(((DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info) list.get(position)).getDetailUrl())) {
            return;
        }
        PopupWindowBean<String> popupWindowBean = new PopupWindowBean<>();
        popupWindowBean.setContentData(((DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info) list.get(position)).getDetailUrl());
        popupWindowBean.setPanelType(PanelType.TYPE_ANNOUCE_DETAIL);
        MultistagePopupWindowActivity.launch(activity, popupWindowBean);
        ApiRegistry.getApi(AnnouncementApi.class).setRead(Integer.valueOf(((DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info) list.get(position))
                .getAnnounceId()), true);
        // The announcement popup is removed only after the detail popup has been launched and the
        // read mark sent.
        activity.removePopupAt(index);
        WebViewActivity.start(activity, "", ((DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info) list.get(position)).getDetailUrl());
    }
}
