/*
 * Shows the fare breakdown for one order and lets the driver pick a payment channel. onCreate
 * reads the order id from the intent, puts it in the title and requests the order's details
 * through OrderApi.getShow. showFeeDetails renders orderInfo and faceData once both are set. Each
 * pay button logs an analytics event and opens PaymentActivity with channel code "2" or "1", and
 * the refresh button repeats the request. A matching cancellation push clears the current order
 * and closes the screen.
 */
package com.quavivia.driver.activity.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.order.OrderReportParams;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DecimalFormatUtil;

public class ChoosePaymentActivity extends BaseActivity {

    /**
     * These are the order and face-payment sections of the show response. showFeeDetails,
     * reportConfirmOrder and createPayment dereference them, so they must be set before any of
     * those run.
     */
    protected DriverService.ShowResponse.Result.Order_info orderInfo;
    protected DriverService.ShowResponse.Result.Face_data faceData;
    protected String orderId;
    protected int payChannel;
    /**
     * orderService (CurrentOrderApi) pays and clears the current order, while paymentService
     * (OrderApi) loads the fare details.
     */
    protected CurrentOrderApi orderService = ApiRegistry.getApi(CurrentOrderApi.class);
    protected OrderApi paymentService = ApiRegistry.getApi(OrderApi.class);
    @BindView(R.id.face_fee)
    protected TextView faceFee;
    @BindView(R.id.bill_total)
    protected TextView billTotal;
    @BindView(R.id.driverincome_total)
    protected TextView driverIncomeTotal;
    @BindView(R.id.payed)
    protected TextView payed;
    @BindView(R.id.mileage)
    protected TextView mileage;
    @BindView(R.id.duration)
    protected TextView duration;
    @BindView(R.id.mileage_fee)
    protected TextView mileageFee;
    @BindView(R.id.time_fee)
    protected TextView timeFee;
    @BindView(R.id.high_speed_fee)
    protected TextView highSpeedFee;
    @BindView(R.id.park_fee)
    protected TextView parkFee;
    @BindView(R.id.pay_info)
    protected ScrollView payInfo;
    @BindView(R.id.base_fee)
    protected TextView baseFee;
    @BindView(R.id.title_bar_text)
    protected TextView titleBarText;
    @BindView(R.id.appoint_fee)
    protected TextView appointFee;
    @BindView(R.id.night_fee)
    protected TextView nightFee;
    @BindView(R.id.high_speed_fee_layout)
    protected RelativeLayout highSpeedFeeLayout;
    @BindView(R.id.park_fee_layout)
    protected RelativeLayout parkFeeLayout;
    @BindView(R.id.night_fee_layout)
    protected RelativeLayout nightFeeLayout;
    @BindView(R.id.appoint_fee_layout)
    protected RelativeLayout appointFeeLayout;
    @BindView(R.id.title_bar_back_icon)
    protected ImageView titleBarBackIcon;

    /**
     * The order id goes under the "ORDER_ID" key, which is the same key getOrderIdExtra reads
     * back.
     */
    public static void start(Activity current, String orderId) {
        ActivityNavigator.from(current)
                .to(ChoosePaymentActivity.class)
                .putExtra("ORDER_ID", orderId)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initTitleBar and loadPaymentInfo, which both use orderId.
        orderId = getOrderIdExtra();
        initTitleBar();
        loadPaymentInfo();
    }

    /**
     * The back icon is hidden, but the hardware back key still reaches onTitleBarBackIconClick
     * through onKeyUp.
     */
    protected void initTitleBar() {
        titleBarText.setText("订单" + orderId);
        titleBarBackIcon.setVisibility(View.GONE);
    }

    /**
     * This runs from onCreate and from the refresh button, so each tap issues a fresh request for
     * the same orderId.
     */
    protected void loadPaymentInfo() {
        paymentService.getShow(orderId)
                .async(new ShowPaymentCallback(this, this));
    }

    protected String getOrderIdExtra() {
        return getIntent().getStringExtra("ORDER_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_payment;
    }

    /**
     * Every amount goes through formatYuan. Mileage alone uses formatPerThousand, and travel time
     * is written as the raw value followed by the minutes unit.
     */
    @SuppressLint("SetTextI18n")
    protected void showFeeDetails() {
        billTotal.setText("账单合计: " + DecimalFormatUtil.formatYuan(orderInfo.getAmount()) + "元");
        driverIncomeTotal.setText("订单所得: " + DecimalFormatUtil.formatYuan(orderInfo.getDriverIncome()) + "元");
        faceFee.setText("待乘客面付: " + DecimalFormatUtil.formatYuan(faceData.getFaceAmount()) + "元");

        // The prepaid line is hidden when the advance amount is exactly 0. Otherwise only its text
        // is set, so it keeps its current visibility.
        if (faceData.getAdvanceAmount() == 0) {
            payed.setVisibility(View.GONE);
        } else {
            payed.setText("乘客已支付: " + DecimalFormatUtil.formatYuan(faceData.getAdvanceAmount()) + "元");
        }
        mileage.setText(DecimalFormatUtil.formatPerThousand(orderInfo.getMileage()) + "公里");
        duration.setText(orderInfo.getTravelTime() + "分钟");
        baseFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getBasePrice()) + "元");
        mileageFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getExceedKmFee()) + "元");
        timeFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getExceedTimeFee()) + "元");

        // Optional fee rows are only made visible in this method, never hidden. A charge of 0 or
        // less leaves that row's layout and text untouched; for example, a high-speed charge of 0
        // skips both the text and the visibility change.
        if (orderInfo.getHighSpeedCharge() > 0) {
            highSpeedFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getHighSpeedCharge()) + "元");
            highSpeedFeeLayout.setVisibility(View.VISIBLE);
        }
        if (orderInfo.getSpecifyFee() > 0) {
            appointFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getSpecifyFee()) + "元");
            appointFeeLayout.setVisibility(View.VISIBLE);
        }
        if (orderInfo.getRealNightFee() > 0) {
            nightFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getRealNightFee()) + "元");
            nightFeeLayout.setVisibility(View.VISIBLE);
        }
        if (orderInfo.getParkCharge() > 0) {
            parkFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getParkCharge()) + "元");
            parkFeeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a "confirm_order" event through MobclickAgent with parameters built from orderInfo, so
     * orderInfo must already be loaded.
     */
    private void reportConfirmOrder() {
        MobclickAgent.onEvent(this, "confirm_order", OrderReportParams.buildOrderParams(orderInfo));
    }

    /**
     * Channel code "2" here and "1" in zfbPay must match the checks in PaymentActivity.showQrCode,
     * which uses them to choose icon_pay_wx or icon_pay_zfb.
     */
    @OnClick(R.id.wx_pay_button)
    protected void wxPay() {
        reportConfirmOrder();
        PaymentActivity.start(this, orderId, "2");
    }

    @OnClick(R.id.zfb_pay_button)
    protected void zfbPay() {
        reportConfirmOrder();
        PaymentActivity.start(this, orderId, "1");
    }

    @OnClick(R.id.refresh)
    protected void refresh() {
        loadPaymentInfo();
    }

    /**
     * Charges the order on the channel id carried in orderInfo, so the order details must be
     * loaded first.
     */
    protected void createPayment() {
        orderService.pay(orderId, orderInfo.getChannelId())
                .async(new PayPaymentCallback(this, this));
    }

    /**
     * Arrives through the Otto bus. Only type 12 messages whose order id equals this screen's
     * orderId have an effect: the cached current order is cleared, then the activity finishes.
     */
    @Subscribe
    public void onOrderCanceled(OrderCanceledPushMsg msg) {
        Logger.info("receive cancel order push msg");
        if (msg.getType() == 12) {
            if (TextUtils.equals(msg.getCustomParams().getOrderId(), orderId)) {
                orderService.setOrderInfo((OrderInfo) null);
                ActivityNavigator.finishActivity(this);
            }
        }
    }

    /**
     * The back key goes to the title-bar back handler and returns false, so it is reported as not
     * consumed. Other keys take the default path.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onTitleBarBackIconClick();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }
}
