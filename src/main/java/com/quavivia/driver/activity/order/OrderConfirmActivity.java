/*
 * Shows the settlement bill for one finished order and moves the driver from it to payment.
 * onCreate reads the order id from the intent and requests the order details through OrderApi with
 * action 0; the refresh area repeats that, and the confirm button requests again with action 1,
 * each time handing the action to a callback. showOrderInfo renders the fetched orderInfo and, for
 * pay mode 1, starts a countdown that sends the pay request itself when it runs out.
 * proceedToPayment either opens the payment chooser or sends the pay request, while a matching
 * cancel push or the order-closed dialog ends the screen.
 */
package com.quavivia.driver.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.payment.ChoosePaymentActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DecimalFormatUtil;

import java.lang.ref.WeakReference;

public class OrderConfirmActivity extends BaseActivity {

    /**
     * Passes the order number under the key ORDER_ID, the same key getOrderIdFromIntent reads
     * back, so both strings must change together.
     */
    public static void start(Activity activity, String orderNum) {
        ActivityNavigator.from(activity)
                .to(OrderConfirmActivity.class)
                .putExtra("ORDER_ID", orderNum)
                .start();
    }

    protected String orderId;
    protected int pendingAction;
    protected int orderStatus;
    @BindView(R.id.mileage)
    protected TextView mileage;
    @BindView(R.id.duration)
    protected TextView duration;
    @BindView(R.id.base_fee)
    protected TextView baseFee;
    @BindView(R.id.mileage_fee)
    protected TextView mileageFee;
    @BindView(R.id.time_fee)
    protected TextView timeFee;
    @BindView(R.id.high_speed_fee)
    protected TextView highSpeedFee;
    @BindView(R.id.other_fees_layout)
    protected LinearLayout otherFeesLayout; // 一口价时没有基础信息，只有总额
    @BindView(R.id.appoint_fee)
    protected TextView appointFee;
    @BindView(R.id.night_fee)
    protected TextView nightFee;
    @BindView(R.id.high_speed_fee_layout)
    protected RelativeLayout highSpeedFeeLayout;
    @BindView(R.id.night_fee_layout)
    protected RelativeLayout nightFeeLayout;
    @BindView(R.id.appoint_fee_layout)
    protected RelativeLayout appointFeeLayout;

    @BindView(R.id.park_fee)
    protected TextView parkFee;
    @BindView(R.id.park_fee_layout)
    protected RelativeLayout parkFeeLayout;

    @BindView(R.id.order_bill)
    protected TextView orderBill;
    @BindView(R.id.title_bar_text)
    protected TextView titleBarText;
    @BindView(R.id.title_bar_back_icon)
    protected ImageView titleBarBackIcon;
    /**
     * Details of the order being shown; it is not assigned in this class, and showOrderInfo,
     * proceedToPayment and sendConfirm all dereference it, so none of them may run before it is
     * set.
     */
    protected DriverService.ShowResponse.Result.Order_info orderInfo;
    /**
     * orderService sends the pay request and holds the current order info that onOrderCanceled
     * clears, while orderQueryService fetches the details shown on this screen.
     */
    protected CurrentOrderApi orderService = ApiRegistry.getApi(CurrentOrderApi.class);
    protected OrderApi orderQueryService = ApiRegistry.getApi(OrderApi.class);
    @BindView(R.id.facepay_imageview)
    protected ImageView facepayImageview;
    @BindView(R.id.confirm_button)
    Button btnConfirm;

    @BindView(R.id.count_down_time)
    TextView tvCountDownTime;

    @BindView(R.id.count_down_text)
    TextView tvCountDownText;

    /**
     * At most one countdown runs at a time, because showOrderInfo, showOrderClosedDialog and
     * onDestroy cancel the existing one before dropping it.
     */
    private OrderCountDownTimer countDownTimer;

    private static final int REQUEST_TIMEOUT_DIALOG_ID = 101;

    @BindView(R.id.ll_order_confirm_box)
    LinearLayout llOrderConfirmBox;

    protected void initTitleBar() {
        // The title reads 订单 followed by the id, and the back icon is hidden, so the screen offers
        // no visible way back.
        titleBarText.setText("订单" + orderId);
        titleBarBackIcon.setVisibility(View.GONE);
    }

    /**
     * The action is only passed through to the callback: 0 for the initial load and for a manual
     * refresh, and 1 when the driver taps confirm.
     */
    protected void requestOrder(int action) {
        orderQueryService.getShow(orderId)
                .async(new OrderConfirmShowCallback(this, this, action));
    }

    protected String getOrderIdFromIntent() {
        return getIntent().getStringExtra("ORDER_ID");
    }

    @SuppressLint("SetTextI18n")
    protected void showOrderInfo() {
        llOrderConfirmBox.setVisibility(View.VISIBLE);
        // Re-enabled on every render, so a fresh fetch undoes the disabling done by
        // showOrderClosedDialog.
        btnConfirm.setEnabled(true);
        // Pay mode 2 or a facepayRemind of 1 shows the facepay icon; proceedToPayment uses the
        // same test to send such orders to ChoosePaymentActivity.
        if (orderInfo.getPayMode() == 2 || orderInfo.getFacepayRemind() == 1) {
            this.facepayImageview.setVisibility(View.VISIBLE);
        } else {
            this.facepayImageview.setVisibility(View.GONE);
        }
        mileage.setText(DecimalFormatUtil.formatPerThousand(orderInfo.getMileage()) + "公里");
        duration.setText(orderInfo.getTravelTime() + "分钟");
        // A positive oneAmount means a fixed price, so only the driver income is shown as the
        // total and otherFeesLayout is not made visible here.
        if (orderInfo.getOneAmount() > 0) {
            orderBill.setText("一口价: " + DecimalFormatUtil.formatYuan(orderInfo.getDriverIncome()) + "元");
        } else {
            otherFeesLayout.setVisibility(View.VISIBLE);
            orderBill.setText("订单所得: " + DecimalFormatUtil.formatYuan(orderInfo.getDriverIncome()) + "元");
            baseFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getBasePrice()) + "元");
            mileageFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getExceedKmFee()) + "元");
            timeFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getExceedTimeFee()) + "元");
            // Each optional fee row below is revealed only when its amount is positive.
            if (orderInfo.getHighSpeedCharge() > 0) {
                highSpeedFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getHighSpeedCharge()) + "元");
                highSpeedFeeLayout.setVisibility(View.VISIBLE);
            }
            if (orderInfo.getSpecifyFee() > 0) {
                appointFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getSpecifyFee()) + "元");
                appointFeeLayout.setVisibility(View.VISIBLE);
            }
            if (orderInfo.getRealNightFee() > 0) {
                nightFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getRealNightFee())+ "元");
                nightFeeLayout.setVisibility(View.VISIBLE);
            }
            if (orderInfo.getParkCharge() > 0) {
                parkFee.setText(DecimalFormatUtil.formatYuan(orderInfo.getParkCharge())+ "元");
                parkFeeLayout.setVisibility(View.VISIBLE);
            }
        }
        // Cancels any timer left from an earlier render, so a refresh does not leave two
        // countdowns that would both call sendConfirm.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (orderInfo.getPayMode() == 1) {
            tvCountDownTime.setVisibility(View.VISIBLE);
            tvCountDownText.setVisibility(View.VISIBLE);
            // The duration is countDown seconds turned into milliseconds, e.g. 30 gives 30000 ms,
            // and 0 falls back to 5000 ms; when it expires, onFinish sends the pay request without
            // a loading indicator.
            countDownTimer = new OrderCountDownTimer(orderInfo.getCountDown() == 0 ? 5000 : (orderInfo.getCountDown() * 1000), this);
            countDownTimer.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orderId must be read first because both initTitleBar and requestOrder use it.
        orderId = getOrderIdFromIntent();
        initTitleBar();
        requestOrder(0);
    }

    @OnClick(R.id.refresh_layout)
    protected void refreshOrder() {
        requestOrder(0);
    }

    @OnClick(R.id.confirm_button)
    protected void confirmButton() {
        // 重新查订单，直接准备启动下一步
        requestOrder(1);
    }

    /**
     * Orders in pay mode 2 or with facepayRemind 1 go to ChoosePaymentActivity and this screen
     * finishes; all others log a confirm_order analytics event and send the pay request with the
     * loading indicator.
     */
    protected void proceedToPayment() {
        if (orderInfo.getPayMode() == 2 || orderInfo.getFacepayRemind() == 1) {
            ChoosePaymentActivity.start(this, orderId);
            ActivityNavigator.finishActivity(this);
        } else {
            MobclickAgent.onEvent(this, "confirm_order", OrderReportParams.buildOrderParams(orderInfo));
            sendConfirm(true);
        }
    }

    private void sendConfirm(boolean showLoading){
        // Pays the order through orderService using the order's channel id; showLoading is true
        // from proceedToPayment and false from the countdown's onFinish.
        orderService.pay(orderId, orderInfo.getChannelId()).async(new OrderConfirmPayCallback(this, this, showLoading));
    }

    @Override
    public void onTitleBarBackIconClick() {
        MainActivity.startWithTab(this, 1);
        ActivityNavigator.finishActivity(this);
    }

    /**
     * 订单被取消了，订单结算页面不能做了
     */
    @Subscribe
    public void onOrderCanceled(OrderCanceledPushMsg msg) {
        Logger.info("receive cancel order push msg");
        // Only push type 12 carrying this screen's order id counts; the current order info is
        // cleared before the screen finishes.
        if (msg.getType() == 12) {
            if (TextUtils.equals(msg.getCustomParams().getOrderId(), orderId)) {
                orderService.setOrderInfo((OrderInfo) null);
                ActivityNavigator.finishActivity(this);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true skips Activity's default key-up handling, which is what would call
        // onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 禁用返回键
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    @androidx.annotation.Nullable
    protected Dialog onCreateDialog(int id, Bundle args) {
        // Only id 101 is built here, as a non-cancelable timeout prompt with cancel and OK buttons
        // handled by OrderConfirmDialogListener; any other id goes to the base class.
        if (id == REQUEST_TIMEOUT_DIALOG_ID) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setTitle(R.string.request_timeout_rerequest);
            builder.setCancelable(false);
            builder.setNegativeButton(R.string.cancel);
            builder.setPositiveButton(R.string.ok);
            builder.setOnClickListener(new OrderConfirmDialogListener(this));
            return builder.create();
        }
        return super.onCreateDialog(id, args);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here means onFinish cannot send a pay request after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        super.onDestroy();
    }

    final void showOrderClosedDialog() {
        // Disabling confirm and cancelling the timer stop both the manual and the automatic pay
        // request for the closed order.
        btnConfirm.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The resource string is a format pattern that is filled with orderId.
        String content = String.format(getResources().getString(R.string.order_close_success_content), orderId);
        OrderConfirmActivity activity = this;
        new ConfirmDialog.Builder(this)
                .setMessage(content)
                .setListener(() -> activity.returnToMain())
                .build()
                .show(getSupportFragmentManager(), "confirm_dialog");
    }

    private void returnToMain() {
        onTitleBarBackIconClick();
    }

    private class OrderCountDownTimer extends CountDownTimer{

        OrderConfirmActivity activity;

        public OrderCountDownTimer(long millisInFuture, OrderConfirmActivity orderActivity) {
            // Ticks once per second, so onTick shows the whole seconds left.
            super(millisInFuture, 1000);
            this.activity = new WeakReference<>(orderActivity).get();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (activity != null && ! activity.isFinishing()) {
                activity.tvCountDownTime.setText(formatRemaining(millisUntilFinished/1000 ));
            }
        }

        @Override
        public void onFinish() {
            // The pay request goes out only while the activity is not finishing, so a screen that
            // is being closed does not pay.
            if (activity != null && ! activity.isFinishing()) {
                activity.tvCountDownTime.setText(formatRemaining(0));
                activity.sendConfirm(false);
            }
        }

        /**
         * Formats seconds as mm:ss followed by 分钟 and drops whole hours: 125 gives 02:05分钟, and
         * 3725 also gives 02:05分钟 because 3725 % 3600 = 125.
         */
        private String formatRemaining(long remain) {
            long modTime = remain % 3600;
            long minute = modTime / 60;
            // Pads a single digit with a leading zero, e.g. 5 becomes 05.
            String min = String.valueOf(minute).length() < 2 ? "0"+String.valueOf(minute) : String.valueOf(minute);
            long sec = modTime % 60;
            String second = String.valueOf(sec).length() < 2 ? "0"+String.valueOf(sec) : String.valueOf(sec);
            return min +":"+second+"分钟";
        }
    }

    @Override
    public int getLayoutId() {
        // Layout id supplied to the base class; the layout must contain every id that
        // OrderConfirmActivity_ViewBinding looks up as required.
        return R.layout.activity_order_confirm;
    }
}
