/*
 * Receives the server's view of the running order after the driver taps logout. If the order
 * manager still counts that order as valid, logout is refused with a toast. Otherwise the
 * TYPE_1500 panel opens, just as LogoutClickListener does when no order runs. Progress display
 * goes through the host handed to ProgressCallback.
 */
package com.quavivia.driver.activity.setting;

import com.quavivia.driver.popups.PanelType;
import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;

class OrderCheckCallback extends ProgressCallback {

    final LogoutClickListener clickListener;

    OrderCheckCallback(LogoutClickListener callback, CountedDialogHost listener) {
        super(listener);
        this.clickListener = callback;
    }

    @Override
    public void onResult(Object result) {
        // The cast relies on the request made by LogoutClickListener, orderService.getShow,
        // answering with a ShowResponse.
        handleResult((DriverService.ShowResponse) result);
    }


    public void handleResult(DriverService.ShowResponse result) {

        if (clickListener.activity.orderManager.isValidOrder(result.getResult().getOrderInfo()))
            ToastUtils.showShortResId(R.string.logout_driver_in_service);
        else {
            PopupWindowBean<String> bean = new PopupWindowBean<>();
            bean.setPanelType(PanelType.TYPE_1500);
            MultistagePopupWindowActivity.launch(clickListener.activity, bean);
        }
    }
}
