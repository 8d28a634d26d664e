package com.quavivia.driver.activity.order;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Watches the image load on LookReconciliationActivity so a failed load removes the whole icon
 * layout from view.
 */
class LookReconciliationGlideListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    final LookReconciliationActivity activity;

    LookReconciliationGlideListener(LookReconciliationActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the image fails to load; hides the icon layout and consumes the event.
     */
    @Override
    public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                     boolean isFirstResource) {
        // GONE also frees the layout's space, unlike INVISIBLE.
        activity.iconLayout.setVisibility(View.GONE);
        return true;
    }

    /**
     * Called when the image has loaded; lets the target display it.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                     DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
