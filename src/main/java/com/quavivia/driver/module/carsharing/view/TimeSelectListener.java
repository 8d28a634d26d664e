package com.quavivia.driver.module.carsharing.view;

/**
 * Told the picked time, in epoch milliseconds, when the picker's confirm button is tapped. The
 * dialog stays open until the listener dismisses it.
 */
public interface TimeSelectListener {
    void onTimeSelected(TimePickerDialog dialog, long millis);
}
