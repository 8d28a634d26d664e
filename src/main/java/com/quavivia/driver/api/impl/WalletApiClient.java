/*
 * Sends wallet requests to the server and returns the replies as Return values. Each method builds
 * a BaseRequest of the matching request type and attaches its own request body as a protobuf
 * extension. It then sends the request with sendAndWait, naming the reply message class to wait
 * for, and converts the reply that comes back with Message.toReturn. The MessageMapping annotation
 * lists the same eight reply classes, one for each method.
 */
package com.quavivia.driver.api.impl;

import com.weltario.controller.Return;
import com.quavivia.driver.annotation.MessageMapping;
import com.quavivia.driver.api.WalletApi;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.WalletFinanceDetailMessage;
import com.quavivia.driver.websocket.message.WalletFinanceListMessage;
import com.quavivia.driver.websocket.message.WalletFinanceMessage;
import com.quavivia.driver.websocket.message.WalletPersonalMessage;
import com.quavivia.driver.websocket.message.WalletUpdateDriverInfoMessage;
import com.quavivia.driver.websocket.message.WalletWithdrawApplyMessage;
import com.quavivia.driver.websocket.message.WalletWithdrawListMessage;
import com.quavivia.driver.websocket.message.WalletYunProtocolMessage;

/**
 * Lists exactly the reply classes that the methods below pass to sendAndWait; each method's
 * request type, body extension and reply class are kept in step with one another.
 */
@MessageMapping({WalletFinanceListMessage.class,
                 WalletPersonalMessage.class,
                 WalletFinanceMessage.class,
                 WalletWithdrawListMessage.class,
                 WalletWithdrawApplyMessage.class,
                 WalletFinanceDetailMessage.class,
                 WalletYunProtocolMessage.class,
                 WalletUpdateDriverInfoMessage.class})
public class WalletApiClient extends BaseController implements WalletApi
{

    @Override
    public Return<DriverService.WalletFinanceListResponse> getFinanceList(int offset) {
        // The envelope type and the extension set below both name WalletFinanceListRequest. The
        // offset goes to the server unchecked, so negative or past-the-end values are left to it.
        DriverService.BaseRequest.Builder req = newRequestBuilder(DriverService.BaseRequest.RequestType.WalletFinanceListRequest);
        DriverService.WalletFinanceListRequest.Builder body = DriverService.WalletFinanceListRequest.newBuilder();
        body.setOffset(offset);
        // The body is built first because setExtension takes a finished message, not a builder.
        req.setExtension(DriverService.WalletFinanceListRequest.request, body.build());

        // Waits for the WalletFinanceListMessage reply and turns it into a Return carrying a
        // WalletFinanceListResponse.
        return Message.toReturn(sendAndWait(req.build(), WalletFinanceListMessage.class));
    }

    @Override
    public Return<DriverService.WalletPersonalResponse> getPersonal()
    {
        DriverService.BaseRequest.Builder req = newRequestBuilder(DriverService.BaseRequest.RequestType.WalletPersonalRequest);
        DriverService.WalletPersonalRequest.Builder body = DriverService.WalletPersonalRequest.newBuilder();
        // No fields are set, but an empty body is still attached as the request's extension, as in
        // getFinance and getYunProtocal.
        req.setExtension(DriverService.WalletPersonalRequest.request, body.build());

        return Message.toReturn(sendAndWait(req.build(), WalletPersonalMessage.class));
    }

    @Override
    public Return<DriverService.WalletFinanceResponse> getFinance()
    {
        DriverService.BaseRequest.Builder req = newRequestBuilder(DriverService.BaseRequest.RequestType.WalletFinanceRequest);
        DriverService.WalletFinanceRequest.Builder body = DriverService.WalletFinanceRequest.newBuilder();
        req.setExtension(DriverService.WalletFinanceRequest.request, body.build());

        return Message.toReturn(sendAndWait(req.build(), WalletFinanceMessage.class));
    }

    @Override
    public Return<DriverService.WalletWithdrawListResponse> getWithdrawList(int offset)
    {
        DriverService.BaseRequest.Builder req = newRequestBuilder(DriverService.BaseRequest.RequestType.WalletWithdrawListRequest);
        DriverService.WalletWithdrawListRequest.Builder body = DriverService.WalletWithdrawListRequest.newBuilder();
        // Uses the same paging scheme as getFinanceList: offset is the only field and is forwarded
        // as given.
        body.setOffset(offset);
        req.setExtension(DriverService.WalletWithdrawListRequest.request, body.build());

        return Message.toReturn(sendAndWait(req.build(), WalletWithdrawListMessage.class));
    }

    @Override
    public Return<DriverService.WalletWithdrawApplyResponse> applyWithdraw(int amount)
    {
        DriverService.BaseRequest.Builder req = newRequestBuilder(DriverService.BaseRequest.RequestType.WalletWithdrawApplyRequest);
        DriverService.WalletWithdrawApplyRequest.Builder body = DriverService.WalletWithdrawApplyRequest.newBuilder();
        // The amount is sent as the given int with no range check; any unit or limit is applied by
        // the server.
        body.setAmount(amount);
        req.setExtension(DriverService.WalletWithdrawApplyRequest.request, body.build());

        return Message.toReturn(sendAndWait(req.build(), WalletWithdrawApplyMessage.class));
    }

    @Override
    public Return<DriverService.WalletFinanceDetailResponse> getFinanceDetail(String serialNo)
    {
        DriverService.BaseRequest.Builder req = newRequestBuilder(DriverService.BaseRequest.RequestType.WalletFinanceDetailRequest);
        DriverService.WalletFinanceDetailRequest.Builder body = DriverService.WalletFinanceDetailRequest.newBuilder();
        // serialNo must be non-null, because protobuf builders throw NullPointerException on a
        // null string.
        body.setSerialNo(serialNo);
        req.setExtension(DriverService.WalletFinanceDetailRequest.request, body.build());

        return Message.toReturn(sendAndWait(req.build(), WalletFinanceDetailMessage.class));
    }

    @Override
    public Return<DriverService.WalletYunProtocalResponse> getYunProtocal()
    {
        DriverService.BaseRequest.Builder req = newRequestBuilder(DriverService.BaseRequest.RequestType.WalletYunProtocalRequest);
        DriverService.WalletYunProtocalRequest.Builder body = DriverService.WalletYunProtocalRequest.newBuilder();
        req.setExtension(DriverService.WalletYunProtocalRequest.request, body.build());

        // Pairs the Protocal-spelled request with the WalletYunProtocolMessage reply class listed
        // in the annotation.
        return Message.toReturn(sendAndWait(req.build(), WalletYunProtocolMessage.class));
    }

    @Override
    public Return<DriverService.WalletUpdateDriverInfoResponse> updateDriverInfo(String bankCard, String bankName)
    {
        DriverService.BaseRequest.Builder req = newRequestBuilder(DriverService.BaseRequest.RequestType.WalletUpdateDriverInfoRequest);
        DriverService.WalletUpdateDriverInfoRequest.Builder body = DriverService.WalletUpdateDriverInfoRequest.newBuilder();
        // Both bankCard and bankName go into one request, and both must be non-null for the
        // protobuf builder; neither can be updated on its own through this call.
        body.setBankCard(bankCard);
        body.setBankName(bankName);
        req.setExtension(DriverService.WalletUpdateDriverInfoRequest.request, body.build());

        return Message.toReturn(sendAndWait(req.build(), WalletUpdateDriverInfoMessage.class));
    }

}
