package com.quavivia.driver.wallet.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quavivia.driver.api.LoadingCallback;
import com.quavivia.driver.proto.DriverService;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\0#\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u001a\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0016J\u0012\u0010\t\u001a\u00020\u00042\b\u0010\n\u001a\u0004\u0018\u00010\u0002H\u0016\u00a8\u0006\u000b"}, d2 = {"com/quavivia/driver/wallet/viewmodel/WalletAccountViewModel$updateBankInfo$1", "Lcom/quavivia/driver/controller/ControllerCallbackAdapterKT;", "Lcom/quavivia/driver/proto/DriverService$WalletUpdateDriverInfoResponse;", "onError", "", "status", "", "msg", "", "onResult", "t", "app_release"})
public final class UpdateBankInfoCallback extends LoadingCallback {
   final WalletAccountViewModel viewModel;

   UpdateBankInfoCallback(WalletAccountViewModel viewModel, MutableLiveData loadingData, MutableLiveData errorData) {
      super(loadingData, errorData);
      this.viewModel = viewModel;
   }

   @Override
   public void onResult(Object t) {
      this.onResult((DriverService.WalletUpdateDriverInfoResponse)t);
   }

   public void onResult(@Nullable DriverService.WalletUpdateDriverInfoResponse t) {
      super.onResult(t);
      HashMap result = new HashMap();
      result.put("succeed", true);
      this.viewModel.getUpdateBankInfoResult().setValue(result);
   }

   @Override
   public void onError(int status, @Nullable String msg) {
      HashMap result = new HashMap();
      result.put("succeed", false);
      if(msg instanceof String) {
         result.put("msg", msg);
      }

      this.viewModel.getUpdateBankInfoResult().setValue(result);
   }
}
