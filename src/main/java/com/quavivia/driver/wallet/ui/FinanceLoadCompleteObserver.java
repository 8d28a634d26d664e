package com.quavivia.driver.wallet.ui;

import androidx.lifecycle.Observer;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.databinding.WalletFinanceListActBinding;

@kotlin.Metadata(
   k = 3,
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0004\b\u0005\u0010\u0006", d2 = {"<anonymous>", "", "it", "", "kotlin.jvm.PlatformType", "onChanged", "(Ljava/lang/Boolean;)V"}
)
final class FinanceLoadCompleteObserver<T> implements Observer<Boolean> {
   final WalletFinanceListActivity activity;

   @Override
   public final void onChanged(Boolean it) {
      WalletFinanceListActBinding binding = WalletFinanceListActivity.getBinding(this.activity);
      XRecyclerView list;
      if (binding != null) {
         list = binding.list;
         if (list != null) {
            list.loadMoreComplete();
         }
      }

   }

   FinanceLoadCompleteObserver(WalletFinanceListActivity activity) {
      this.activity = activity;
   }
}
