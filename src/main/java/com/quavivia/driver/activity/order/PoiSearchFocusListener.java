package com.quavivia.driver.activity.order;

import android.view.View;

class PoiSearchFocusListener implements View.OnFocusChangeListener {
    final PoiSearchActivity activity;

    PoiSearchFocusListener(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both targets come from PoiSearchLayoutListener, so they are only meaningful after the
        // first layout pass.
        if (hasFocus) {
            // On focus the right-side control is shown and the listening view moves to listeningY;
            // losing focus hides the control and moves it to listeningX.
            activity.poiSearchRight.setVisibility(View.VISIBLE);
            activity.animateListening(activity.listeningY);
        } else {
            activity.poiSearchRight.setVisibility(View.GONE);
            activity.animateListening(activity.listeningX);

        }
    }

}
