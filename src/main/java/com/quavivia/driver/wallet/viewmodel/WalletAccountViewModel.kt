/*
 * Backs the wallet account screen. Each request method calls WalletApi and passes its result to a
 * callback built with this view model and the inherited loadingLiveData and errorLiveData. Those
 * callbacks fill the observable fields and live data the UI watches, such as the personal wallet
 * result and the bank update and withdraw results. bankNameList starts empty and has to be filled
 * before bankNameCompared is used.
 */
package com.quavivia.driver.wallet.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.quavivia.driver.DriverApplication
import com.quavivia.driver.R
import com.quavivia.driver.activity.databinding.ObservableViewModel
import com.quavivia.driver.api.ApiRegistry
import com.quavivia.driver.api.WalletApi
import com.quavivia.driver.proto.DriverService
import com.quavivia.driver.wallet.ui.BankChooseDialog

class WalletAccountViewModel:ObservableViewModel() {

    /**
     * Looked up once per view model and shared by all three requests.
     */
    private val walletController = ApiRegistry.getApi(WalletApi::class.java);
    var resImgId = ObservableField<Int>()
    var status = ObservableField<Int>()
    var desc = ObservableField<String>()

    var response = ObservableField<DriverService.WalletPersonalResponse.Result>()// 个人钱包基础信息

    var updateBankInfoResult = MutableLiveData<HashMap<String,Any>>()// 更新银行卡信息
    var withdrawResult = MutableLiveData<HashMap<String,Any>>()// 提现提交结果

    var bankNameList: MutableList<BankChooseDialog.BankItem> = ArrayList()
    var isEnabled = ObservableField<Boolean>()

    init {
        resImgId.set(-1)
        status.set(R.mipmap.mesaage_center_default_icon)
        desc.set(DriverApplication.getInstance().getString(R.string.wallet_account_empty_desc))
    }


    var walletPersonalResponse = MutableLiveData<DriverService.WalletPersonalResponse>()

    fun getWalletPersonalInfo() {
        // The result reaches the UI only through PersonalInfoCallback; this method returns
        // nothing.
        walletController.getPersonal()
            .async(PersonalInfoCallback(this, loadingLiveData, errorLiveData))
    }

    fun walletWithdrawApply(amount: Int) {
        walletController.applyWithdraw(amount)
            .async(WithdrawApplyCallback(this, loadingLiveData, errorLiveData))

    }

    fun updateBankInfo(bankName:String, bankCard:String) {
        walletController.updateDriverInfo(bankCard,bankName)
            .async(UpdateBankInfoCallback(this, loadingLiveData, errorLiveData))
    }


    /**
     * Returns the list name equal to bankName. Null or empty input gives "", and no match gives
     * the last entry's name. With an empty bankNameList, last() throws NoSuchElementException.
     */
    fun bankNameCompared(bankName:String?):String{
        if (TextUtils.isEmpty(bankName)) return ""
        for (bankNameResponse in bankNameList) {
            if (TextUtils.equals(bankNameResponse.name, bankName)) return bankNameResponse.name
        }
        // no match: fall back to the last entry of the list
        return bankNameList.last().name
    }

    /**
     * Both values must be non-empty, so ("X", "") gives false.
     */
    fun isEnabledNextBtn(bankName: String, bankCard: String): Boolean {
        return !TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankCard)
    }
}
