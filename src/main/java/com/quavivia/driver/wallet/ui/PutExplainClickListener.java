/*
 * Debounced click handler for the finance screen that opens a fixed web page in WebViewActivity,
 * passing an empty second argument and the activity it was built with as the launch context.
 */
package com.quavivia.driver.wallet.ui;

import androidx.annotation.Nullable;
import android.view.View;

import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.click.DebouncedClickListener;


public final class PutExplainClickListener extends DebouncedClickListener {
    final WalletFinanceActivity activity;

    PutExplainClickListener(WalletFinanceActivity financeActivity) {
        this.activity = financeActivity;
    }

    @Override
    public void onDebouncedClick(@Nullable View v) {
        WebViewActivity.start(activity, "", "http://crm.driverapp.example/drivers/putexplain");
    }
}
