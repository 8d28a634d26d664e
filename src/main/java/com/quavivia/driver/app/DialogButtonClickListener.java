/*
 * Debounced click handler for CommonDialogFragment buttons. It relies on the fragment having set
 * the button IDs to DialogInterface constants, and it passes that ID to the fragment's listener if
 * one is set.
 */
package com.quavivia.driver.app;

import android.content.DialogInterface;
import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class DialogButtonClickListener extends DebouncedClickListener {

    final CommonDialogFragment dialog;

    DialogButtonClickListener(CommonDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        int id = view.getId();
        // Clicks on views with any other ID are ignored.
        switch (id) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                if (dialog.listener != null)
                    dialog.listener.onClick(dialog, id);
                break;
        }
    }
}
