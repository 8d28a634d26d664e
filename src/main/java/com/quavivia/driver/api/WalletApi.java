/*
 * Declares wallet calls, each returning a Return-wrapped response. They fetch personal info,
 * update one driver field by name and value, get a finance summary, page through finance and
 * withdrawal lists, read one finance record by id, fetch the Yun protocal, and apply to withdraw
 * an integer amount.
 */
package com.quavivia.driver.api;

import com.weltario.controller.Return;
import com.quavivia.driver.proto.DriverService;

/**
 * Wallet
 */
public interface WalletApi extends ApiService {

    Return<DriverService.WalletPersonalResponse> getPersonal();

    Return<DriverService.WalletUpdateDriverInfoResponse> updateDriverInfo(
            String field,
            String value
    );

    Return<DriverService.WalletFinanceResponse> getFinance();

    Return<DriverService.WalletFinanceListResponse> getFinanceList(
            int page
    );

    Return<DriverService.WalletFinanceDetailResponse> getFinanceDetail(
            String id
    );

    Return<DriverService.WalletYunProtocalResponse> getYunProtocal();

    Return<DriverService.WalletWithdrawListResponse> getWithdrawList(
            int page
    );

    Return<DriverService.WalletWithdrawApplyResponse> applyWithdraw(
            int amount
    );
}
