/*
 * Callback from the time picker that accepts only future times. It stores the time in the
 * activity's startTime, shows it formatted in a darker colour, and updates the release button.
 */
package com.quavivia.driver.module.carsharing.release;

import androidx.core.content.ContextCompat;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.module.carsharing.view.TimePickerDialog;
import com.quavivia.driver.module.carsharing.view.TimeSelectListener;
import com.quavivia.driver.util.DateUtil;

class TimeChooseListener implements TimeSelectListener {
    final RouteReleaseActivity activity;

    TimeChooseListener(RouteReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(TimePickerDialog dialog, long millis) {
        if (millis < System.currentTimeMillis()) {
            ToastUtils.showShort("时间已过期，请重新选择出发时间");
            // A past time leaves the dialog open and startTime unchanged, so the user can pick
            // again.
            return;
        }
        activity.startTime = millis;
        activity.tvStartTime.setText(DateUtil.formatTodayOrDateTime(activity.startTime));
        activity.tvStartTime.setTextColor(ContextCompat.getColor(activity, R.color.gray_333333));
        activity.updateReleaseButton();
        // The dialog closes only after a valid time has been stored.
        dialog.dismiss();
    }
}
