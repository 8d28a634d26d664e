/*
 * Click handler for one of ConfirmDialog's two buttons. After the debounce it calls choose with a
 * flag fixed at construction, so one class serves both buttons.
 */
package com.quavivia.driver.module.carsharing.view;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

/**
 * One of ConfirmDialog's two buttons.
 */
class ChoiceClickListener extends DebouncedClickListener {
    final ConfirmDialog dialog;
    /**
     * ConfirmDialog.createView passes true for the positive button and false for the negative one.
     */
    final boolean confirm;

    ChoiceClickListener(ConfirmDialog dialog, boolean confirm) {
        this.dialog = dialog;
        this.confirm = confirm;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.choose(confirm);
    }
}
