package com.quavivia.driver.module.carsharing.view;

/**
 * The hour wheel came to rest: its current item is drawn as selected.
 */
class HourScrollListener2 implements WheelView.ScrollingListener {
    final TimePickerDialog dialog;

    HourScrollListener2(TimePickerDialog dialog) {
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
