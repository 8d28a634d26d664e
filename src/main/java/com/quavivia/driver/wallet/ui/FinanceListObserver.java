package com.quavivia.driver.wallet.ui;

import androidx.lifecycle.Observer;

import com.quavivia.driver.databinding.WalletFinanceListActBinding;
import com.quavivia.driver.proto.DriverService;

import java.util.List;

@kotlin.Metadata(
   k = 3,
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u001a\u0010\u0002\u001a\u0016\u0012\u0004\u0012\u00020\u0004 \u0005*\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0006", d2 = {"<anonymous>", "", "result", "", "Lcom/quavivia/driver/proto/DriverService$WalletFinanceListResponse$Result$Finance_list;", "kotlin.jvm.PlatformType", "onChanged"}
)
final class FinanceListObserver<T> implements Observer<List<DriverService.WalletFinanceListResponse.Result.Finance_list>> {
   final WalletFinanceListActivity activity;

   @Override
   public final void onChanged(List<DriverService.WalletFinanceListResponse.Result.Finance_list> result) {
      if (result != null) {
         WalletFinanceListAdapter adapter = WalletFinanceListActivity.getAdapter(this.activity);
         if (adapter != null) {
            adapter.updateData(result);
         }
      }

      WalletFinanceListActBinding binding = WalletFinanceListActivity.getBinding(this.activity);
      if (binding != null) {
         binding.executePendingBindings();
      }

   }

   FinanceListObserver(WalletFinanceListActivity activity) {
      this.activity = activity;
   }
}
