/*
 * Answers the IM requests sent over the socket and tracks whether IM is running for the driver.
 * getImUpdate and getOrderIM each build a BaseRequest carrying their typed extension, pass it to
 * sendAndWait with the expected message class, and convert the reply with Message.toReturn.
 * checkImAvailable stores the account and starts IM. startIm and stopIm set imStarted, and resetIm
 * also forgets the account. getUnreadCount asks the IM SDK only while imStarted is true.
 */
package com.quavivia.driver.api.impl;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.weltario.controller.Return;
import com.weltario.log.Logger;
import com.quavivia.driver.annotation.MessageMapping;
import com.quavivia.driver.api.ImApi;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.IMUpdateMessage;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.OrderInIMMessage;

/**
 * 即时通讯控制器: the IM requests on the socket, and the IM account of the logged-in driver, whose
 * unread count comes from the IM SDK's message service.
 */
@MessageMapping({IMUpdateMessage.class,
        OrderInIMMessage.class})
public class ImController extends BaseController implements ImApi {

    private String imAccount;
    // True only after startIm found a non-empty account, and until stopIm or resetIm runs.
    private boolean imStarted;

    @Override
    public Return<DriverService.IMUpdateResponse> getImUpdate() {
        DriverService.BaseRequest.Builder send = newRequestBuilder(DriverService.BaseRequest.RequestType.IMUpdateRequest);
        DriverService.IMUpdateRequest.Builder request = DriverService.IMUpdateRequest.newBuilder();
        // The request carries only an empty params string.
        request.setParams("");
        send.setExtension(DriverService.IMUpdateRequest.request, request.build());
        IMUpdateMessage result = sendAndWait(send.build(), IMUpdateMessage.class);
        return Message.toReturn(result);
    }

    @Override
    public Return<DriverService.OrderInIMResponse> getOrderIM(String imPassengerId) {
        DriverService.BaseRequest.Builder send = newRequestBuilder(DriverService.BaseRequest.RequestType.OrderInIMRequest);
        DriverService.OrderInIMRequest.Builder request = DriverService.OrderInIMRequest.newBuilder();
        request.setImPassengerId(imPassengerId);
        send.setExtension(DriverService.OrderInIMRequest.request, request.build());
        OrderInIMMessage result = sendAndWait(send.build(), OrderInIMMessage.class);
        return Message.toReturn(result);
    }

    @Override
    public void startIm() {
        // With no account, for example after resetIm, IM stays off.
        imStarted = !TextUtils.isEmpty(imAccount);
        Logger.info("start im " + imStarted);
    }

    @Override
    public void stopIm() {
        imStarted = false;
    }

    @Override
    public void resetIm() {
        stopIm();
        imAccount = null;
    }

    /**
     * Keeps the driver's IM account; it is usable when both the id and the password are given.
     */
    @Override
    public Return<Boolean> checkImAvailable(String id, String password) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(password)) {
            // An empty id or password leaves the earlier account and the started state unchanged.
            return Return.of(false);
        }
        imAccount = id;
        startIm();
        return Return.of(true);
    }

    @Override
    public int getUnreadCount() {
        // While IM is off this returns 0 without calling the SDK.
        return imStarted ? NIMClient.getService(MsgService.class).getTotalUnreadCount() : 0;
    }
}
