/*
 * Reports the outcome of a bank-info update request by setting a map on the view model's
 * update-result LiveData. The map has "succeed" true when a result arrives, or "succeed" false
 * plus "msg" when an error carries a message.
 */
package com.quavivia.driver.wallet.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quavivia.driver.api.LoadingCallback;
import com.quavivia.driver.proto.DriverService;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;


public final class UpdateBankInfoCallback extends LoadingCallback<DriverService.WalletUpdateDriverInfoResponse> {
   final WalletAccountViewModel viewModel;

   UpdateBankInfoCallback(WalletAccountViewModel viewModel, MutableLiveData loadingData, MutableLiveData errorData) {
      super(loadingData, errorData);
      this.viewModel = viewModel;
   }

   @Override
   public void onResult(@Nullable DriverService.WalletUpdateDriverInfoResponse t) {
      // Base handling runs first; the response itself is not copied into the map.
      super.onResult(t);
      HashMap result = new HashMap();
      result.put("succeed", true);
      this.viewModel.getUpdateBankInfoResult().setValue(result);
   }

   @Override
   public void onError(int status, @Nullable String msg) {
      HashMap result = new HashMap();
      result.put("succeed", false);
      // instanceof is false for null, so "msg" is left out when no message was given.
      if(msg instanceof String) {
         result.put("msg", msg);
      }

      this.viewModel.getUpdateBankInfoResult().setValue(result);
   }
}
