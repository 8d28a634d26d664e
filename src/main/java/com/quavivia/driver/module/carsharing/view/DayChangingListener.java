package com.quavivia.driver.module.carsharing.view;

/**
 * The day wheel moved to another item.
 */
class DayChangingListener implements WheelView.ChangingListener {
    final TimePickerDialog dialog;

    DayChangingListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The hours, and with them the minutes, depend on the day: the first and last days are cut short.
        dialog.populateHours(dialog.dayAdapter.getItem(newValue));
        dialog.updateMinutes();
        dialog.highlightSelected(dialog.dayAdapter.getItemText(wheel.getCurrentItem()), dialog.dayAdapter);
    }
}
