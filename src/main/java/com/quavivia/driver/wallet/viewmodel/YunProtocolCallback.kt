package com.quavivia.driver.wallet.viewmodel

import androidx.lifecycle.v

import com.quavivia.driver.api.LoadingCallback
import com.quavivia.driver.proto.DriverService

internal class YunProtocolCallback(private val viewModel: FinanceListViewModel,
                                   owner: v, lifecycleOwner: v) : LoadingCallback<DriverService.WalletYunProtocalResponse>(owner , lifecycleOwner) {

        /**
         * Only success sets this, always to true. The response content is not read.
         */
        override fun onResult(result: DriverService.WalletYunProtocalResponse) {
                viewModel.yunProtocol?.value = true
        }
}
