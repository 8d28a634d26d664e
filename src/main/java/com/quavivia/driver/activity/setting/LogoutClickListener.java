/*
 * Handles a debounced tap on the logout button. With an order in progress, it first asks the
 * server about that order and lets OrderCheckCallback decide. Otherwise it opens the TYPE_1500
 * panel in MultistagePopupWindowActivity directly.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.popups.PanelType;
import com.quavivia.driver.popups.PopupWindowBean;

class LogoutClickListener extends DebouncedClickListener{

    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.orderManager.isOrderRunning()) {
            // The activity also serves as the progress host for this request; OrderCheckCallback
            // opens the same panel only when the server no longer reports a valid order.
            activity.orderService.getShow(activity.orderManager.getOrderInfo().getOrderId()).async(new OrderCheckCallback(this, activity));
        } else {
            PopupWindowBean<String> bean = new PopupWindowBean<>();
            bean.setPanelType(PanelType.TYPE_1500);
            MultistagePopupWindowActivity.launch(activity, bean);
        }
    }
}
