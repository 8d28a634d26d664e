/*
 * Click listener built with PoiSearchActivity's binding and the activity that handles the click.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to PoiSearchActivity.onViewClicked, so rapid repeat taps are dropped
 * first.
 */
class PoiSearchRightIconClickListener extends DebouncingOnClickListener {
    final PoiSearchActivity_ViewBinding binding;
    final PoiSearchActivity activity;

    PoiSearchRightIconClickListener(PoiSearchActivity_ViewBinding binding, PoiSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on unchanged. The base class's debounce flag is static, so a click
        // here also holds off other debounced listeners until the next frame.
        activity.onViewClicked(view);
    }
}
