package com.quavivia.driver.module.carsharing.view;

/**
 * The hour wheel came to rest: its current item is drawn as selected.
 */
class HourScrollingListener implements WheelView.ScrollingListener {
    final TimePickerDialog dialog;

    HourScrollingListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        dialog.highlightSelected(dialog.hourAdapter.getItemText(wheel.getCurrentItem()), dialog.hourAdapter);
    }
}
