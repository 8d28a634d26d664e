/*
 * Declares IM calls for fetching updates and an order's IM data, starting, stopping and resetting
 * IM, and an id-and-password availability check, plus UnreadCounter's methods.
 */
package com.quavivia.driver.api;

import com.weltario.controller.Return;
import com.quavivia.driver.announce.UnreadCounter;
import com.quavivia.driver.proto.DriverService;

/**
 * IM服务接口
 */

public interface ImApi extends UnreadCounter, ApiService {

    Return<DriverService.IMUpdateResponse> getImUpdate();

    Return<DriverService.OrderInIMResponse> getOrderIM(
            String orderId
    );

    void startIm();

    void stopIm();

    void resetIm();

    Return<Boolean> checkImAvailable(String id, String password);

}
