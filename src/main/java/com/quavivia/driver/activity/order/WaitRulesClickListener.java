/*
 * Opens the waiting-rules page in a web view for the current order and then closes the popup. The
 * title comes from a string resource. The address is built by appending the order's channel id as
 * the partner_id query value, so orderInfo must be loaded before any click.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.PopupWindow;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.click.DebouncedClickListener;

class WaitRulesClickListener extends DebouncedClickListener {
    final OrderFlowActivity activity;
    final PopupWindow popupWindow;
    
    WaitRulesClickListener(OrderFlowActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }
    
    @Override
    public void onDebouncedClick(View v) {
        String title = activity.getResources().getString(R.string.wait_rules_instructions);
        String url = "http://partner-test.example/driver/page/partner?partner_id=" + activity.orderInfo
                .getChannelId();
        // The order id is passed along with the title and address, so the web page is opened in
        // the context of this order.
        WebViewActivity.startWithOrder(activity, title, url, activity.orderId);
        popupWindow.dismiss();
    }
}
