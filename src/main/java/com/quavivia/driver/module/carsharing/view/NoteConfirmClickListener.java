/*
 * Debounced click handler that forwards the note dialog's confirm tap to NoteInputDialog.confirm,
 * which reports the text and closes the dialog.
 */
package com.quavivia.driver.module.carsharing.view;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

/**
 * The note dialog's confirm button.
 */
class NoteConfirmClickListener extends DebouncedClickListener {
    final NoteInputDialog dialog;

    NoteConfirmClickListener(NoteInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.confirm();
    }
}
