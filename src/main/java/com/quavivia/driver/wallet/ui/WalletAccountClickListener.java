/*
 * Debounced click handler for the finance screen that opens WalletAccountActivity through its
 * companion start method, using the activity it was built with as the context.
 */
package com.quavivia.driver.wallet.ui;

import androidx.annotation.Nullable;
import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;


public final class WalletAccountClickListener extends DebouncedClickListener {
    final WalletFinanceActivity activity;

    WalletAccountClickListener(WalletFinanceActivity financeActivity) {
        this.activity = financeActivity;
    }

    @Override
    public void onDebouncedClick(@Nullable View v) {
        WalletAccountActivity.Companion.start(activity);

    }
}
