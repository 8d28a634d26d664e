package com.quavivia.driver.module.carsharing.view;

/**
 * The hour wheel moved to another item.
 */
class HourChangingListener implements WheelView.ChangingListener {
    final TimePickerDialog dialog;

    HourChangingListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The minutes of the first and last hours are cut short.
        dialog.updateMinutes();
        dialog.highlightSelected(dialog.hourAdapter.getItemText(wheel.getCurrentItem()), dialog.hourAdapter);
    }
}
