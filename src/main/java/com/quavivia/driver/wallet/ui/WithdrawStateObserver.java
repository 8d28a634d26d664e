package com.quavivia.driver.wallet.ui;

import androidx.lifecycle.Observer;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;

@kotlin.Metadata(
   k = 3,
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0004\b\u0005\u0010\u0006", d2 = {"<anonymous>", "", "state", "", "kotlin.jvm.PlatformType", "onChanged", "(Ljava/lang/Integer;)V"}
)
final class WithdrawStateObserver<T> implements Observer<Integer> {
   final WalletWithdrawListActivity activity;

   @Override
   public final void onChanged(Integer state) {
      if (state != null && state == 1) {
         WalletWithdrawListActivity.getRvWithdraw(this.activity).refreshComplete();
      } else {
         if (state != null && state == 2 || state != null && state == 3) {
            WalletWithdrawListActivity.getRvWithdraw(this.activity).loadMoreComplete();
            if (state == 3) {
               WalletWithdrawListActivity.getRvWithdraw(this.activity).setNoMore(true);
               ToastUtils.showShortResId(R.string.data_download_over);
            }
         }
      }

   }

   WithdrawStateObserver(WalletWithdrawListActivity activity) {
      this.activity = activity;
   }
}
