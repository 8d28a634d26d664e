/*
 * Fills OnLineTimeActivity's list from a statistics reply whose data field holds a JSON string. A
 * parsed, non-empty list goes to the adapter, while any failure or empty result shows the empty
 * state.
 */
package com.quavivia.driver.activity.user;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.model.json.OnLineTimeListBean;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.JsonUtil;

import org.json.JSONObject;

class OnLineTimeListCallback extends ProgressCallback {
    final OnLineTimeActivity activity;

    OnLineTimeListCallback(OnLineTimeActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    public void handleOnLineTimeList(DriverService.StatisticsResponse response) {
        try {
            // A malformed or null data string makes the JSONObject constructor throw, so control
            // lands in the catch and shows the empty state.
            OnLineTimeListBean bean = JsonUtil.fromJson(OnLineTimeListBean.class, new JSONObject(response.getResult().getData()));
            // A null bean and an empty list both show the empty state. A null list throws
            // NullPointerException here, which the catch handles the same way.
            if ((bean == null) || (bean.getOnline_time_list().size() <= 0)) {
                activity.updateEmptyState(true);
            } else {
                activity.listAdapter.setBeans(bean.getOnline_time_list());
                // The adapter is notified before the empty view is hidden, so the list holds its
                // new rows when it shows.
                activity.listAdapter.notifyDataSetChanged();
                activity.updateEmptyState(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.updateEmptyState(true);
        }
    }

    @Override
    public void onError(int code, String message) {
        // super.onError is not called, so the only reaction here is the empty state.
        activity.updateEmptyState(true);
    }

    @Override
    public void onResult(Object response) {
        handleOnLineTimeList((DriverService.StatisticsResponse) response);
    }
}
