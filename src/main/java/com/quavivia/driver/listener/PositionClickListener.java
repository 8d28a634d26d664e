package com.quavivia.driver.listener;

import android.view.View;

/**
 * A click listener that a binding sets on a view: it hands the click on to the binding with the
 * source id it was made with.
 */
public class PositionClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int sourceId, View view);
    }

    private final ItemClickCallback callback;
    private final int sourceId;

    public PositionClickListener(ItemClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(sourceId, view);
    }
}
