package com.quavivia.driver.wallet.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.jetbrains.annotations.Nullable;

import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.wallet.viewmodel.FinanceListViewModel;

@kotlin.Metadata(
   k = 1,
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   d1 = "\0\u0019\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u0004\u001a\u00020\u0003H\u0016J\u0012\u0010\u0005\u001a\u00020\u00032\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H\u0016\u00a8\u0006\b", d2 = {"com/quavivia/driver/wallet/ui/WalletFinanceListActivity$showYunProtocolDlg$1", "Lcom/quavivia/driver/wallet/ui/WalletYunProtocolDialog$OnButtonClickListener;", "onQuit", "", "onSureYunProtocol", "onToYunProtocolPage", "url", "", "app_release"}
)
public final class FinanceYunProtocolListener implements WalletYunProtocolDialog.OnButtonClickListener {
   final WalletFinanceListActivity activity;

   @Override
   public void onQuit() {
      this.activity.finish();
   }

   @Override
   public void onSureYunProtocol() {
      FinanceListViewModel viewModel = WalletFinanceListActivity.getViewModelOf(this.activity);
      LiveData<Boolean> yunProtocol;
      if (viewModel != null) {
         yunProtocol = viewModel.isYunProtocol();
         if (yunProtocol != null) {
            yunProtocol.observe((LifecycleOwner)this.activity, (Observer)(new YunProtocolFlagObserver(this)));
         }
      }

      viewModel = WalletFinanceListActivity.getViewModelOf(this.activity);
      if (viewModel != null) {
         viewModel.requestYunProtocolInfo();
      }

   }

   @Override
   public void onToYunProtocolPage(@Nullable String url) {
      WebViewActivity.start((Context)this.activity, "", url);
   }

   FinanceYunProtocolListener(WalletFinanceListActivity activity) {
      this.activity = activity;
   }
}
