/*
 * Measures the search content layout once after layout and derives the two positions used to
 * animate the listening view.
 */
package com.quavivia.driver.activity.order;

import android.view.ViewTreeObserver;

import com.quavivia.driver.R;

class PoiSearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PoiSearchActivity activity;

    PoiSearchLayoutListener(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first means this runs only for the first layout pass.
        activity.poiSearchContentLayout.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
        int height = activity.poiSearchContentLayout.getHeight();
        // getDimension returns pixels as a float. For example, a height of 1000 with a listening
        // height of 120 and a bottom margin of 40 gives listeningX 840, while listeningY stays
        // 1000.
        activity.listeningX = height - activity.getResources().getDimension(R.dimen.poi_search_listening_height) - activity.getResources().getDimension(R.dimen.poi_search_listening_margin_bottom);
        activity.listeningY = height;
    }
}
