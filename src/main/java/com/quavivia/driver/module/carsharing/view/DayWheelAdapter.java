/*
 * Wheel adapter over a list of dates. Each row's text is the date formatted as month, day and
 * weekday, and getItem returns the Date itself for the time picker to compute with.
 */
package com.quavivia.driver.module.carsharing.view;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Days, read as e.g. "12月17日 周四".
 */
public class DayWheelAdapter extends WheelItemList {
    private final List<Date> days;
    /**
     * One formatter per adapter, reused on every getItemText call; Locale.CHINA makes EEE produce
     * the Chinese weekday.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM月dd日 EEE", Locale.CHINA);

    public DayWheelAdapter(Context context, List<Date> days, int currentIndex) {
        super(context, currentIndex);
        this.days = days;
    }

    /**
     * Returns the stored Date, which DayChangingListener hands to populateHours.
     */
    public Date getItem(int index) {
        return days.get(index);
    }

    @Override
    public int getItemsCount() {
        return days.size();
    }

    @Override
    public String getItemText(int index) {
        return format.format(days.get(index));
    }
}
