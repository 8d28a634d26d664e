package com.quavivia.driver.module.carsharing.view;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.quavivia.driver.click.DebouncedClickListener;

/**
 * A dialog's cancel button: closes the dialog and reports nothing.
 */
class CancelClickListener extends DebouncedClickListener {
    final DialogFragment dialog;

    CancelClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.dismiss();
    }
}
