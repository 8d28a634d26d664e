/*
 * Slide listener for the status SlidingButton. Finishing a slide calls dispatchServiceAction, and
 * the motion event itself is ignored.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.MotionEvent;

import com.quavivia.driver.widget.SlidingButton;

class RouteTouchListener implements SlidingButton.OnSlideListener {

    final RouteDetailsActivity activity;


    RouteTouchListener(RouteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideEnd(MotionEvent event) {
        activity.dispatchServiceAction();
    }
}
