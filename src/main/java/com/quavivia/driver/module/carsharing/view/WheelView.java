/*
 * A LinearLayout that stands in for a scrolling wheel by rebuilding its five child rows around
 * currentItem. showItems asks the adapter for rows from currentItem − 2 to currentItem + 2, so the
 * ends are padded with empty rows. Touch moves are turned into whole-row steps through
 * setCurrentItem, which clips the index, redraws and then tells the changing listeners. Scrolling
 * listeners hear only touch down and up or cancel. The adapter's getItems list is shared state: it
 * is cleared and refilled on each redraw, so listeners that restyle rows see only the rows now
 * shown.
 */
package com.quavivia.driver.module.carsharing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: shows the current item of its adapter in the middle, with two items above and
 * two below. Dragging it up or down moves the current item one row per row height.
 */
public class WheelView extends LinearLayout {
    /**
     * Odd, so one row sits in the middle with VISIBLE_ITEMS / 2 = 2 rows on each side.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelItemList adapter;
    private int currentItem;
    private final List<ChangingListener> changingListeners = new ArrayList<>();
    private final List<ScrollingListener> scrollingListeners = new ArrayList<>();
    /**
     * The y at which the last whole-row step was counted, not the y of the last move event, so
     * part of a row carries into the next move.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Starts again at item 0, without telling the changing listeners.
     */
    public void setAdapter(WheelItemList adapter) {
        this.adapter = adapter;
        // Reset without notifying, so rows derived from this wheel are not recomputed here.
        currentItem = 0;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes are clipped to the adapter's items; a change tells the changing
     * listeners.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items there is nothing to clip to, so the call does nothing.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Clipped to 0..count−1, e.g. with 24 items an index of 30 becomes 23 and −2 becomes 0.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        // Dragging past an end clips to the same index, so no redraw and no listener call happens.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Rows are rebuilt before listeners run, so highlightSelected in the listeners finds the
        // new rows in getItems.
        showItems();
        for (ChangingListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(ChangingListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(ScrollingListener listener) {
        scrollingListeners.add(listener);
    }

    private void showItems() {
        removeAllViews();
        // getItemView appends each in-range row to this list, so it is emptied first to hold only
        // the rows now shown.
        adapter.getItems().clear();
        // With currentItem 0 the loop asks for −2 to 2: two empty rows on top, then items 0, 1 and
        // 2.
        for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
            View item = adapter.getItemView(i, this);
            // Zero height with weight 1 gives each of the five rows an equal share of the wheel's
            // height.
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        // Before layout getHeight is 0, so the result is held at 1 to keep the division below from
        // failing.
        int rowHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (ScrollingListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                // Returning true claims the gesture so later move and up events come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up shows later items.
                int rows = (int) ((lastY - event.getY()) / rowHeight);
                if (rows != 0) {
                    // Only the whole rows consumed are taken off, leaving the 15-pixel remainder
                    // of the example to count toward the next step.
                    lastY -= rows * rowHeight;
                    setCurrentItem(currentItem + rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture also ends the scroll, so the finish listeners still restyle the
            // resting row.
            case MotionEvent.ACTION_CANCEL:
                for (ScrollingListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
            default:
                // Other actions, such as extra pointers, go to the default handling.
                return super.onTouchEvent(event);
        }
    }

    public interface ChangingListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    public interface ScrollingListener {
        void onScrollingStarted(WheelView wheel);

        void onScrollingFinished(WheelView wheel);
    }
}
