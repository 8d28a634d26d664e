package com.quavivia.driver.wallet.viewmodel

/**
 * The requests of the finance list screen: balances, the agreement, and the list's pages.
 */
interface FinanceListContract {
    fun requestFinanceInfo()
    fun requestYunProtocolInfo()
    fun requestRefreshFinanceList()
    fun requestMoreFinanceList()
}
