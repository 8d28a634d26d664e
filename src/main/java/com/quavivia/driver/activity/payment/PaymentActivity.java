/*
 * Shows a QR code for one order on a chosen payment channel, along with the fare total and what
 * the passenger still owes in person. onCreate reads the order id and channel code from the intent
 * and requests the order's details. requestQrCode asks CurrentOrderApi.facePay for a code, and
 * showQrCode draws it with the channel's logo. The refresh button reloads the details. A matching
 * cancellation push clears the current order, opens MainActivity on tab 1 and finishes.
 */
package com.quavivia.driver.activity.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DecimalFormatUtil;
import com.quavivia.driver.util.QrCodeUtil;

public class PaymentActivity extends BaseActivity {
    protected String orderId;
    /**
     * Channel code as a string, either "2" or "1" when started from ChoosePaymentActivity.
     * showQrCode calls equals on it, so it must not be null.
     */
    protected String payChannel;
    protected DriverService.ShowResponse.Result.Order_info orderInfo;
    protected DriverService.ShowResponse.Result.Face_data faceData;
    protected OrderApi paymentService = ApiRegistry.getApi(OrderApi.class);
    protected CurrentOrderApi orderService = ApiRegistry.getApi(CurrentOrderApi.class);
    @BindView(R.id.bill_total)
    protected TextView billTotal;
    @BindView(R.id.payed)
    protected TextView payed;
    @BindView(R.id.face_fee)
    protected TextView faceFee;
    @BindView(R.id.pay_type_logo)
    protected ImageView payTypeLogo;
    @BindView(R.id.pay_image)
    protected ImageView payImage;
    @BindView(R.id.title_bar_text)
    protected TextView titleBarText;

    /**
     * The extras keys "ORDER_ID" and "PAY_CHANNEL" must match those read by getOrderIdExtra and
     * getPayChannelExtra.
     */
    public static void start(Activity current, String orderId, String payChannel) {
        ActivityNavigator.from(current)
                .to(PaymentActivity.class)
                .putExtra("ORDER_ID", orderId)
                .putExtra("PAY_CHANNEL", payChannel)
                .start();
    }

    protected void initTitleBar() {
        titleBarText.setText("订单" + orderId);
    }

    protected String getOrderIdExtra() {
        return getIntent().getStringExtra("ORDER_ID");
    }

    protected String getPayChannelExtra() {
        return getIntent().getStringExtra("PAY_CHANNEL");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initTitleBar and loadOrderInfo use them.
        orderId = getOrderIdExtra();
        payChannel = getPayChannelExtra();
        initTitleBar();
        loadOrderInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_pay;
    }

    /**
     * Sends the order id and channel code exactly as read from the intent.
     */
    protected void requestQrCode() {
        orderService.facePay(orderId, payChannel).async(new FacePayCallback(this));
    }

    protected void loadOrderInfo() {
        paymentService.getShow(orderId)
                .async(new ShowPaymentActivityCallback(this, this));
    }

    @SuppressLint("SetTextI18n")
    protected void showFeeDetails() {
        billTotal.setText("本次乘车费用: " + DecimalFormatUtil.formatYuan(orderInfo.getAmount()) + "元");
        // The face amount is shown as a bare formatted number, without the label and unit used for
        // the total.
        faceFee.setText(DecimalFormatUtil.formatYuan(faceData.getFaceAmount()));

        // Visibility is set in both branches, so a reload with a different advance amount shows or
        // hides the line to match.
        if (faceData.getAdvanceAmount() == 0) {
            payed.setVisibility(View.GONE);
        } else {
            payed.setVisibility(View.VISIBLE);
            payed.setText("乘客已支付: " + DecimalFormatUtil.formatYuan(faceData.getAdvanceAmount()) + "元");
        }
    }

    protected void showQrCode(String qrContent) {
        // Renders the content as a 300 by 300 bitmap. Any code other than "2" or "1" leaves
        // payTypeLogo unchanged.
        payImage.setImageBitmap(QrCodeUtil.createQrCode(qrContent, 300, 300));
        if (payChannel.equals("2")) {
            payTypeLogo.setImageResource(R.drawable.icon_pay_wx);
        }
        if (payChannel.equals("1")) {
            payTypeLogo.setImageResource(R.drawable.icon_pay_zfb);
        }
    }

    @OnClick(R.id.refresh)
    protected void refresh() {
        loadOrderInfo();
    }

    @Subscribe
    public void onOrderCanceled(OrderCanceledPushMsg msg) {
        Logger.info("receive cancel order push msg");
        if (msg.getType() == 12) {
            if (TextUtils.equals(msg.getCustomParams().getOrderId(), orderId)) {
                // Besides clearing the order, this also opens MainActivity on tab 1 before
                // finishing.
                orderService.setOrderInfo((OrderInfo) null);
                MainActivity.startWithTab(this, 1);
                ActivityNavigator.finishActivity(this);
            }
        }
    }

    /**
     * Requires orderInfo to be loaded. The channel id comes from the order details, not from
     * payChannel.
     */
    protected void createPayment() {
        orderService.pay(orderId, orderInfo.getChannelId())
                .async(new PayPaymentActivityCallback(this, this));
    }
}
