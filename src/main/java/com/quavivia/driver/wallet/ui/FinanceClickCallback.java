/*
 * Called when a finance list entry is clicked, with that entry, which is never null.
 */
package com.quavivia.driver.wallet.ui;

import org.jetbrains.annotations.NotNull;

import com.quavivia.driver.proto.DriverService;

public interface FinanceClickCallback {
   void onClick(@NotNull DriverService.WalletFinanceListResponse.Result.Finance_list finance);
}
