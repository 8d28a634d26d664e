package com.quavivia.driver.module.carsharing.view;

/**
 * The day wheel came to rest: its current item is drawn as selected.
 */
class DayScrollingListener implements WheelView.ScrollingListener {
    final TimePickerDialog dialog;

    DayScrollingListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        dialog.highlightSelected(dialog.dayAdapter.getItemText(wheel.getCurrentItem()), dialog.dayAdapter);
    }
}
