/*
 * Wheel adapter over a list of integers. Each row's text is the number followed by a fixed suffix,
 * and getItem returns the number itself for the time picker to compute with.
 */
package com.quavivia.driver.module.carsharing.view;

import android.content.Context;

import java.util.List;

/**
 * Numbers with a unit after them, e.g. 9 with "点" reads "9点".
 */
public class NumberWheelAdapter extends WheelItemList {
    private final List<Integer> numbers;
    private final String suffix;

    public NumberWheelAdapter(Context context, List<Integer> numbers, int currentIndex, String suffix) {
        super(context, currentIndex);
        this.numbers = numbers;
        this.suffix = suffix;
    }

    public Integer getItem(int index) {
        return numbers.get(index);
    }

    @Override
    public int getItemsCount() {
        return numbers.size();
    }

    @Override
    public String getItemText(int index) {
        // String concatenation with no padding, e.g. 0 with "点" gives "0点" and 5 gives "5点".
        return numbers.get(index) + suffix;
    }
}
