/*
 * Pager click listener that ignores which page was tapped. Any close tap removes the whole
 * announcement popup at the stored index, not a single announcement from the pager.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.adapter.AnnounceBombPagerAdapter;

class AnnouceItemCloseListener implements AnnounceBombPagerAdapter.OnBombClickListener {
    final AnnoucePanel panel;
    final MultistagePopupWindowActivity activity;
    final int index;

    AnnouceItemCloseListener(AnnoucePanel panel, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onBombClick(View view, int position) {
        activity.removePopupAt(index);
    }
}
