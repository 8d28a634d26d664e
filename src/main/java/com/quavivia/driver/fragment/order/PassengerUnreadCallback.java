package com.quavivia.driver.fragment.order;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Shows the passenger's unread count from the recent contacts. Failures leave the badge as it is.
 */
class PassengerUnreadCallback implements RequestCallback<List<RecentContact>> {
    final OrderFlowFragment fragment;

    PassengerUnreadCallback(OrderFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<RecentContact> recentContacts) {
        if (recentContacts == null || fragment.orderInfo == null || fragment.unReadNumTextView == null) {
            return;
        }
        for (RecentContact recentContact : recentContacts) {
            if (recentContact.getContactId().equals(fragment.orderInfo.getImPassengerId())) {
                fragment.updateUnreadNum(recentContact.getUnreadCount());
            }
        }
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
