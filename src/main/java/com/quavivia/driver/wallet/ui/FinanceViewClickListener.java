package com.quavivia.driver.wallet.ui;

import android.app.Activity;
import android.view.View;

import org.jetbrains.annotations.Nullable;

import com.quavivia.driver.click.DebouncedClickListener;

@kotlin.Metadata(
   k = 1,
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   d1 = "\0\u0017\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0012\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H\u0016\u00a8\u0006\u0006", d2 = {"com/quavivia/driver/wallet/ui/WalletFinanceActivity$initViews$2", "Lcom/quavivia/driver/listener/NoMultiClickListener;", "onNoMultiClick", "", "v", "Landroid/view/View;", "app_release"}
)
public final class FinanceViewClickListener extends DebouncedClickListener {
   final WalletFinanceActivity activity;

   @Override
   public void onDebouncedClick(@Nullable View v) {
      WalletWithdrawListActivity.Companion.start((Activity)this.activity);
   }

   FinanceViewClickListener(WalletFinanceActivity activity) {
      super();
      this.activity = activity;
   }
}
