/*
 * Restyles the minute wheel's rows when its item changes. Unlike the day and hour listeners it
 * recomputes nothing, because no other wheel depends on the minute.
 */
package com.quavivia.driver.module.carsharing.view;

/**
 * The minute wheel moved to another item.
 */
class MinuteChangingListener implements WheelView.ChangingListener {
    final TimePickerDialog dialog;

    MinuteChangingListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Re-reads the current item from the wheel rather than using newValue; both are the same
        // after setCurrentItem.
        dialog.highlightSelected(dialog.minsAdapter.getItemText(wheel.getCurrentItem()), dialog.minsAdapter);
    }
}
