/*
 * Progress callback for the request that takes an order. Instant-service orders open
 * OrderFlowActivity for the order. Booked orders either start MainActivity on tab 1 or post a
 * SwitchTabEvent when MainActivity is already on top, then post an OrderAcceptEvent. An error with
 * code -14 posts an OrderDeclineEvent and removes the popup; other codes get only the base
 * handling.
 */
package com.quavivia.driver.popups.panel;

import com.weltario.log.Logger;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.order.OrderFlowActivity;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.ServiceType;
import com.quavivia.driver.model.event.OrderAcceptEvent;
import com.quavivia.driver.model.event.OrderDeclineEvent;
import com.quavivia.driver.model.event.panel.SwitchTabEvent;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;

class TakenResponseCallback extends ProgressCallback<DriverService.TakenResponse> {
    final OrderReceivedPanel panel;
    final OrderNewPushMsg.CustomParams params;
    final MultistagePopupWindowActivity activity;
    final String orderId;
    final PopupWindowBean bean;

    TakenResponseCallback(OrderReceivedPanel panel, CountedDialogHost dialogHost, OrderNewPushMsg.CustomParams params, MultistagePopupWindowActivity activity, String orderId, PopupWindowBean bean) {
        super(dialogHost);
        this.panel = panel;
        this.params = params;
        this.activity = activity;
        this.orderId = orderId;
        this.bean = bean;
    }

    @Override
    public void onResult(DriverService.TakenResponse result) {
        // The service type comes from the push params captured when the request was made, not from
        // the response.
        if (ServiceType.isImmediatelyService(params.getServiceType())) {
            // 即时单
            OrderFlowActivity.startByOrderId(activity, orderId);
        } else {
            // 预约单
            if (!activity.getTopActivityName().equals(MainActivity.class.getName())) {
                // MainActivity is started on tab 1 only when another activity is on top.
                MainActivity.startWithTab(activity, 1);
            } else {
                // When MainActivity is already on top, a tab-switch event is posted instead of
                // starting it again.
                EventBus.getDefault().post(new SwitchTabEvent());
            }
            // The accept event is posted only for booked orders; the instant branch opens the
            // order flow screen instead.
            EventBus.getDefault().post(new OrderAcceptEvent(orderId));
        }
        Logger.debug("FINISH: order taken");
        // The popup is removed for both order types, by its bean, as popups below may have come
        // or gone meanwhile.
        activity.removePopup(bean);
    }

    @Override
    public void onError(int code, String message) {
        // The base class handles every error first; only code -14 gets the extra steps below.
        super.onError(code, message);
        // For code -14, the order is reported as declined and its popup is removed by bean. Any
        // other code leaves the popup in place.
        if (code == -14) {
            EventBus.getDefault().post(new OrderDeclineEvent(orderId));
            activity.removePopup(bean);
        }
    }
}
