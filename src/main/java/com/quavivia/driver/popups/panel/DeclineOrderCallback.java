package com.quavivia.driver.popups.panel;

import com.weltario.log.Logger;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.OrderDeclineEvent;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;

/**
 * Result callback of the decline request; on success it posts the decline and closes the popup.
 */
class DeclineOrderCallback extends ProgressCallback<DriverService.DeclineResponse> {
    final OrderReceivedPanel panel;
    final String orderId;
    final MultistagePopupWindowActivity activity;
    final PopupWindowBean bean;

    DeclineOrderCallback(OrderReceivedPanel panel, CountedDialogHost dialogHost, String orderId, MultistagePopupWindowActivity activity, int position) {
        super(dialogHost);
        this.panel = panel;
        this.orderId = orderId;
        this.activity = activity;
        this.bean = activity.getPopupWindowBeans().get(position);
    }

    @Override
    public void onResult(DriverService.DeclineResponse result) {
        Logger.debug("FINISH: discard order");
        // The decline event carries the order id and is posted before the popup is removed, found
        // by its bean, as popups below may have come or gone meanwhile.
        EventBus.getDefault().post(new OrderDeclineEvent(orderId));
        // Removed only on success; this class defines no onError, so a failed request leaves the
        // popup open.
        activity.removePopup(bean);
    }

}
