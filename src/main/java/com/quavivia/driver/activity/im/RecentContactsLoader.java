/*
 * Callback for a recent-contacts request that refreshes MessageCenterActivity's list with the
 * result.
 */
package com.quavivia.driver.activity.im;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Puts the loaded recent contacts into the message center's list.
 */
class RecentContactsLoader implements RequestCallback<List<RecentContact>> {

    final MessageCenterActivity activity;

    RecentContactsLoader(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<RecentContact> result) {
        // Clearing first replaces the list, so repeated loads don't pile up duplicates.
        activity.recentContacts.clear();
        activity.recentContacts.addAll(result);
        activity.refreshList(true);
    }

    /**
     * Failures leave the list as it was.
     */
    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
