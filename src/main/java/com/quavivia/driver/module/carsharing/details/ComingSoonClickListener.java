/*
 * Handles a popup menu item that only shows a fixed toast. It then dismisses the given
 * PopupWindow, so the popup closes after the message appears.
 */
package com.quavivia.driver.module.carsharing.details;

import android.view.View;
import android.widget.PopupWindow;

import com.weltario.ToastUtils;
import com.quavivia.driver.click.DebouncedClickListener;

class ComingSoonClickListener extends DebouncedClickListener {

    final RouteDetailsActivity activity;

    final PopupWindow window;


    ComingSoonClickListener(RouteDetailsActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onDebouncedClick(View view) {
        ToastUtils.showShort("小姐姐还在马不停蹄的开发中～");
        window.dismiss();
    }
}
