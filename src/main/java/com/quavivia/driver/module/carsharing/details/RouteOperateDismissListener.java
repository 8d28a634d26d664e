/*
 * Handles the popup item that leads to cancelling the route. It opens counted dialog 102, whose
 * buttons OperateDialogListener handles, and then dismisses the popup.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.View;
import android.widget.PopupWindow;

import com.quavivia.driver.click.DebouncedClickListener;

class RouteOperateDismissListener extends DebouncedClickListener {

    final RouteDetailsActivity activity;

    final PopupWindow window;


    RouteOperateDismissListener(RouteDetailsActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.showCountedDialog(102);
        window.dismiss();
    }
}
