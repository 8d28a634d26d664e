/*
 * On a debounced click, opens the withdraw list screen from the finance activity. The clicked view
 * is ignored and may be null.
 */
package com.quavivia.driver.wallet.ui;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import com.quavivia.driver.click.DebouncedClickListener;

public final class FinanceViewClickListener extends DebouncedClickListener {
   final WalletFinanceActivity activity;

   @Override
   public void onDebouncedClick(@Nullable View v) {
      WalletWithdrawListActivity.Companion.start(this.activity);
   }

   FinanceViewClickListener(WalletFinanceActivity activity) {
      super();
      this.activity = activity;
   }
}
