package com.quavivia.driver.activity.im;

import android.text.TextUtils;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

/**
 * Keeps the comma-separated ids of the orders that link this chat's passenger to the driver, for
 * the related-orders popup. With none, the chat has no order to talk about: the popup button goes
 * and the fragment's bottom button is disabled.
 */
class OrderInImCallback extends ProgressCallback<DriverService.OrderInIMResponse> {
    final ChatActivity activity;

    OrderInImCallback(ChatActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    @Override
    public void onResult(DriverService.OrderInIMResponse response) {
        String orders = response.getResult().getOrderList();
        if (TextUtils.isEmpty(orders)) {
            activity.hideOrdersButton();
        } else {
            activity.orderId = orders;
        }
    }
}
