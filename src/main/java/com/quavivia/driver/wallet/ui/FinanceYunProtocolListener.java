/*
 * Handles the buttons of the protocol dialog shown over the finance list. Quit finishes the
 * activity. Opening the protocol page starts the web view activity with an empty string and the
 * given url. Agreeing subscribes to the view model's protocol flag and then asks the view model to
 * request the protocol info.
 */
package com.quavivia.driver.wallet.ui;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.Nullable;

import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.wallet.viewmodel.FinanceListViewModel;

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
            // The observer is attached before the request is made. Each agree tap adds one more
            // observer, tied to the activity's lifecycle.
            yunProtocol.observe(this.activity, new YunProtocolFlagObserver(this));
         }
      }

      // The view model is looked up again; if it is null, the request is skipped.
      viewModel = WalletFinanceListActivity.getViewModelOf(this.activity);
      if (viewModel != null) {
         viewModel.requestYunProtocolInfo();
      }

   }

   @Override
   public void onToYunProtocolPage(@Nullable String url) {
      WebViewActivity.start(this.activity, "", url);
   }

   FinanceYunProtocolListener(WalletFinanceListActivity activity) {
      this.activity = activity;
   }
}
