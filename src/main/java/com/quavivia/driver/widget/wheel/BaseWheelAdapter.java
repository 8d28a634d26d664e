package com.quavivia.driver.widget.wheel;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the rows of a WheelView. The wheel hands it its data through setWheelData.
 */
public abstract class BaseWheelAdapter<T> {

    protected List<T> items = new ArrayList<>();

    /**
     * Row for items.get(pos); row is an earlier row to reuse, or null.
     */
    protected abstract View getView(int pos, View row, ViewGroup parent);
}
