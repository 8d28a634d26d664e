/*
 * On a debounced click inside the popup, asks the order flow activity to cancel the order and then
 * closes the popup. The cancel request is issued before the popup is dismissed.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.PopupWindow;

import com.quavivia.driver.click.DebouncedClickListener;

class PopupCloseClickListener extends DebouncedClickListener {
    final OrderFlowActivity activity;
    final PopupWindow popupWindow;
    
    PopupCloseClickListener(OrderFlowActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }
    
    @Override
    public void onDebouncedClick(View v) {
        activity.requestCancelOrder();
        popupWindow.dismiss();
    }
}
