package com.quavivia.driver.wallet.ui;

import org.jetbrains.annotations.NotNull;

import com.quavivia.driver.proto.DriverService;

@kotlin.Metadata(
   k = 1,
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/quavivia/driver/wallet/ui/FinacelListClickCallback;", "", "onClick", "", "finance", "Lcom/quavivia/driver/proto/DriverService$WalletFinanceListResponse$Result$Finance_list;", "app_release"}
)
public interface FinanceClickCallback {
   void onClick(@NotNull DriverService.WalletFinanceListResponse.Result.Finance_list finance);
}
