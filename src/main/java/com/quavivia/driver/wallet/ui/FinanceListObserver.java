/*
 * Each time LiveData delivers a new finance list, this passes it to the activity's adapter and
 * then flushes pending data bindings. A null list skips the adapter update but still flushes the
 * bindings, and a null adapter is skipped.
 */
package com.quavivia.driver.wallet.ui;

import androidx.lifecycle.Observer;

import com.quavivia.driver.databinding.WalletFinanceListActBinding;
import com.quavivia.driver.proto.DriverService;

import java.util.List;

final class FinanceListObserver implements Observer<List<DriverService.WalletFinanceListResponse.Result.Finance_list>> {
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
         // Runs the pending bindings right away instead of waiting for the next frame, so the
         // views match the new data before this callback returns.
         binding.executePendingBindings();
      }

   }

   FinanceListObserver(WalletFinanceListActivity activity) {
      this.activity = activity;
   }
}
