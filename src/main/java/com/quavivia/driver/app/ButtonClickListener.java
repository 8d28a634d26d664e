/*
 * Debounced click handler for CommonAlertDialog buttons. It maps the clicked view's ID to a
 * DialogInterface button constant, notifies the dialog's listener if one is set, and then
 * dismisses the dialog.
 */
package com.quavivia.driver.app;

import android.content.DialogInterface;
import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class ButtonClickListener extends DebouncedClickListener {
    final CommonAlertDialog dialog;

    ButtonClickListener(CommonAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        int whichButton;
        // button2 maps to NEUTRAL and button3 to NEGATIVE, matching how CommonAlertDialog looks
        // the buttons up. Any other view ID throws.
        switch (view.getId()) {
            case android.R.id.button1:
                whichButton = DialogInterface.BUTTON_POSITIVE;
                break;
            case android.R.id.button2:
                whichButton = DialogInterface.BUTTON_NEUTRAL;
                break;
            case android.R.id.button3:
                whichButton = DialogInterface.BUTTON_NEGATIVE;
                break;
            default:
                throw new IllegalArgumentException("bad view");
        }
        if (dialog.onClickListener != null)
            dialog.onClickListener.onClick(dialog, whichButton);
        dialog.dismiss();
    }
}
