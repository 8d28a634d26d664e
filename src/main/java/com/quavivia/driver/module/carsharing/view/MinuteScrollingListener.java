package com.quavivia.driver.module.carsharing.view;

/**
 * The minute wheel came to rest: its current item is drawn as selected.
 */
class MinuteScrollingListener implements WheelView.ScrollingListener {
    final TimePickerDialog dialog;

    MinuteScrollingListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        dialog.highlightSelected(dialog.minsAdapter.getItemText(wheel.getCurrentItem()), dialog.minsAdapter);
    }
}
