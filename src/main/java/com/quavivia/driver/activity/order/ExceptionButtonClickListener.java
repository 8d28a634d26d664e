/*
 * Debounced click handler that launches OrderExceptionActivity from the fee screen.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

/**
 * 打开异常报备页，带上剩余时间和已填的费用
 */
class ExceptionButtonClickListener extends DebouncedClickListener {
    final OrderOtherFeesActivity activity;

    ExceptionButtonClickListener(OrderOtherFeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Values are read at click time; the fee texts are trimmed and are empty strings when the
        // fields are blank.
        OrderExceptionActivity.start(activity, activity.orderId, activity.remainingMillis,
                activity.highSpeedFee.getText().toString().trim(),
                activity.parkFee.getText().toString().trim());
    }
}
