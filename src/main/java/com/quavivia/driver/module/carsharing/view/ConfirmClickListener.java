package com.quavivia.driver.module.carsharing.view;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

/**
 * The picker's confirm button: reports the picked time; the listener decides whether to close.
 */
class ConfirmClickListener extends DebouncedClickListener {
    final TimePickerDialog dialog;

    ConfirmClickListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.confirm();
    }
}
