package com.quavivia.driver.popups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays every item out over the full size of the RecyclerView, so panels stack on top of each other.
 */
public class PopupWindowManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }


    /**
     * Every item is laid out at full size from (0,0). Views added later are drawn over earlier
     * ones, so the last list entry is the visible top panel.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first keeps a re-layout from adding the same views twice.
        detachAndScrapAttachedViews(recycler);
        final int count = getItemCount();
        if (count < 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChild(view, 0, 0);
            layoutDecorated(view, 0, 0, getWidth(), getHeight());
        }


    }

}
