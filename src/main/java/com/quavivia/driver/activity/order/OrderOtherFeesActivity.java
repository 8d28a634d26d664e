/*
 * Shows a finished order's fees and lets the driver enter highway and parking fees and confirm
 * them, or have payment forced when a countdown runs out. onCreate reads the order id from the
 * launch intent, sets the title, then starts two async requests whose callbacks call back into
 * this activity. showOrderInfo fills the screen from orderInfo and, for pay mode 1, starts a
 * per-second countdown whose end calls cancelOrder to request a forced payment. A push message
 * cancelling this order clears the cached order and closes the screen; the back key is swallowed.
 * A successful close shows a confirm dialog that leaves the screen.
 */
package com.quavivia.driver.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltario.ToastUtils;
import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DecimalFormatUtil;

import java.lang.ref.WeakReference;

public class OrderOtherFeesActivity extends BaseActivity {

    /**
     * Id for the request-timeout dialog built in onCreateDialog through the platform's legacy
     * managed-dialog mechanism.
     */
    private static final int REQUEST_TIMEOUT_DIALOG = 101;

    @BindView(R.id.ll_order_info_box)
    protected LinearLayout llOrderInfoBox;
    @BindView(R.id.price_once_textview)
    protected TextView priceOnceTextview;
    @BindView(R.id.mileage_textview)
    protected TextView mileageTextview;
    @BindView(R.id.duration_textview)
    protected TextView durationTextview;
    @BindView(R.id.high_speed_fee_label)
    protected TextView highSpeedFeeLabel;
    @BindView(R.id.high_speed_fee)
    protected EditText highSpeedFee;
    @BindView(R.id.park_fee)
    protected EditText parkFee;
    @BindView(R.id.fix_price_container)
    protected FrameLayout fixPriceContainer;
    @BindView(R.id.park_fee_label)
    protected TextView parkFeeLabel;
    @BindView(R.id.title_bar_text)
    protected TextView titleBarText;
    @BindView(R.id.submit_button)
    protected Button submitButton;
    @BindView(R.id.btn_exception)
    protected TextView btnException;
    @BindView(R.id.exception_desc)
    TextView tvExceptionDesc;

    /**
     * Must be set before showOrderInfo runs, which reads it without a null check.
     */
    protected DriverService.ShowResponse.Result.Order_info orderInfo;
    protected String orderId;
    protected int feeStatus;
    protected CurrentOrderApi orderApi;
    protected OrderApi feeApi;
    @BindView(R.id.title_bar_back_icon)
    protected ImageView titleBarBackIcon;

    FeeCountDownTimer countDownTimer;

    @BindView(R.id.count_down_time)
    TextView tvCountDownTime;//倒计时
    @BindView(R.id.count_down_text)
    TextView tvCountDownText;//倒计时描述文字
    long remainingMillis;//剩余时间

    /**
     * The APIs are looked up during construction, so they already exist when onCreate starts the
     * requests.
     */
    public OrderOtherFeesActivity() {
        orderApi = ApiRegistry.getApi(CurrentOrderApi.class);
        feeApi = ApiRegistry.getApi(OrderApi.class);
    }


    /**
     * The order id travels as the ORDER_ID extra and is read back by getOrderId.
     */
    public static void start(Activity activity, String orderId) {
        ActivityNavigator.from(activity).to(OrderOtherFeesActivity.class)
                .putExtra("ORDER_ID", orderId)
                .start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id is read first because the title and both requests use it.
        orderId = getOrderId();
        initTitleBar();
        initExceptionButton();
        fetchFeeInfo();
        fetchOrderDetail();
    }

    protected void initTitleBar() {
        titleBarText.setText("订单" + orderId);
        // The back icon is hidden, matching onKeyUp, which swallows the back key.
        titleBarBackIcon.setVisibility(View.GONE);
    }

    private void initExceptionButton() {
        //异常按钮点击事件
        SpannableStringBuilder exceptionString = new SpannableStringBuilder(this.getResources().getString(R.string.order_exception_text));
        // Bolds only the last four characters of the resource string, so that string must be at
        // least four characters long or setSpan throws.
        exceptionString.setSpan(new StyleSpan(Typeface.BOLD), exceptionString.length() - 4, exceptionString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        btnException.setText(exceptionString);
        btnException.setOnClickListener(new ExceptionButtonClickListener(this));

    }

    protected void fetchOrderDetail() {
        // Both callbacks receive this activity twice, as context and as the screen they update.
        feeApi.getShow(orderId).async(new ShowCallback(this, this));
    }

    protected String getOrderId() {
        return getIntent().getStringExtra("ORDER_ID");
    }

    @SuppressLint("SetTextI18n")
    protected void showOrderInfo() {

        // 是否是一口价订单
        if (orderInfo.getOneAmount() > 0) {
            // A positive fixed amount shows the fixed-price box with the driver income and locks
            // both fee inputs: losing focusability and the key listener stops them being edited.
            fixPriceContainer.setVisibility(View.VISIBLE);
            priceOnceTextview.setText(DecimalFormatUtil.formatYuan(orderInfo.getDriverIncome()) + "元");
            highSpeedFee.setFocusable(false);
            highSpeedFee.setKeyListener(null);
            parkFee.setFocusable(false);
            parkFee.setKeyListener(null);
        }
        // The mileage is formatted by formatPerThousand before the unit suffix is added; travel
        // time is shown as given.
        mileageTextview.setText(DecimalFormatUtil.formatPerThousand(orderInfo.getMileage()) + "公里");
        durationTextview.setText(orderInfo.getTravelTime() + "分钟");
        if (orderInfo.getPayMode() == 1) {
            tvCountDownTime.setVisibility(View.VISIBLE);
            tvCountDownText.setVisibility(View.VISIBLE);
            // A count-down of 0 falls back to 5000 ms; otherwise it is seconds times 1000, so 30
            // gives 30000 ms, ticking once a second.
            countDownTimer = new FeeCountDownTimer(orderInfo.getCountDown() == 0 ? 5000 : orderInfo.getCountDown() * 1000, OrderOtherFeesActivity.this);
            countDownTimer.start();
        }

    }

    @OnClick(R.id.submit_button)
    protected void submitOrder() {
        int highSpeed;
        int park;
        try {
            // Fees are whole numbers times 100: an input of 12 sends 1200, a blank or
            // whitespace-only field sends 0.
            if (!"".equals(highSpeedFee.getText().toString().trim())) {
                highSpeed = Integer.valueOf(highSpeedFee.getText().toString().trim()) * 100;
            } else {
                highSpeed = 0;
            }

            if (!"".equals(parkFee.getText().toString().trim())) {
                park = Integer.valueOf(parkFee.getText().toString().trim()) * 100;
            } else {
                park = 0;
            }
        } catch (Exception e) {
            // Any parse failure, such as 12.5 or letters, shows this toast and sends nothing.
            ToastUtils.showShort("金额格式有误，请重新输入");
            return;
        }

        // Both fees go in one confirm request; the callback handles the outcome.
        orderApi.confirm(orderId, highSpeed, park)
                .async(new ConfirmCallback(this, this));
    }

    private void cancelOrder() {

        // Called from the countdown's onFinish when time runs out; it asks the server to force
        // payment for this order.
        orderApi.forcePay(orderId).async(new ForcePayCallback(this, this));


    }

    private void fetchFeeInfo() {
        // Fetches the abnormal-report information, the first of the two requests started in
        // onCreate.
        orderApi.getAbnormalReportShow(orderId).async(new AbnormalReportShowCallback(this, this));

    }

    @Subscribe
    public void onOrderCanceled(OrderCanceledPushMsg msg) {
        Logger.info("receive cancel order push msg");
        // Subscribed through the Otto bus; only a message of type 12 whose order id matches this
        // screen's order acts, others are only logged.
        if (msg.getType() == 12
                && (TextUtils.equals(msg.getCustomParams().getOrderId(), orderId))) {

            // Clears the order API's cached order before closing, so nothing else reads this
            // cancelled order.
            orderApi.setOrderInfo((OrderInfo) null);
            ActivityNavigator.finishActivity(OrderOtherFeesActivity.this);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true for the back key on key-up skips the default handling that would call
        // onBackPressed, so the driver cannot leave this way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_other_fees;
    }


    @Override
    @Nullable
    protected Dialog onCreateDialog(int id, Bundle args) {
        switch (id) {
            case REQUEST_TIMEOUT_DIALOG: {
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
                builder.setTitle(R.string.request_timeout_rerequest);
                // The dialog cannot be dismissed by back or outside touch; only its two buttons
                // close it, through RequestTimeoutDialogListener.
                builder.setCancelable(false);
                builder.setNegativeButton(R.string.cancel);
                builder.setPositiveButton(R.string.ok);
                builder.setOnClickListener(new RequestTimeoutDialogListener(this));
                return builder.create();
            }
        }
        return super.onCreateDialog(id, args);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; request code 302 with isSubmit true leaves the
        // screen the same way as the title-bar back action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 302:
                    if (data != null && data.getBooleanExtra("isSubmit", false)) {
                        onTitleBarBackIconClick();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Non-static inner class, so it also holds the activity that created it; onTick and onFinish
     * check isFinishing before touching the views.
     */
    class FeeCountDownTimer extends CountDownTimer {
        OrderOtherFeesActivity activity;

        public FeeCountDownTimer(long millisInFuture, OrderOtherFeesActivity activity) {

            // Ticks every 1000 ms for the given total duration.
            super(millisInFuture, 1000);
            this.activity = new WeakReference<>(activity).get();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (activity != null && !activity.isFinishing()) {
                activity.tvCountDownTime.setText(formatTime(millisUntilFinished / 1000));
                // remainingMillis is written on the outer instance, recording the last tick's
                // remaining time.
                remainingMillis = millisUntilFinished;
            }

        }

        @Override
        public void onFinish() {
            if (activity != null && !activity.isFinishing()) {
                activity.tvCountDownTime.setText(formatTime(0));
                // At zero the display shows 00:00 and a forced payment is requested.
                activity.cancelOrder();
            }

        }

        private String formatTime(long seconds) {

            // Hours are dropped: 125 seconds gives "02:05", and 3725 seconds also gives "02:05"
            // after the modulo, each part padded to two digits.
            long sec = seconds % 3600;
            String m = String.valueOf(sec / 60);
            if (m.length() < 2) {
                m = "0" + m;
            }
            String s = String.valueOf(sec % 60);
            if (s.length() < 2) {
                s = "0" + s;
            }
            return m + ":" + s + "分钟";
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from requesting a forced payment after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        super.onDestroy();
    }

    //显示订单关闭成功对话框
    final void showCloseSuccessDialog() {
        // The submit button is disabled first so the fees cannot be confirmed again while the
        // dialog is up.
        submitButton.setEnabled(false);
        // The order id fills the format placeholder in the success message resource.
        final String message = String.format(getResources().getString(R.string.order_close_success_content), orderId);
        new ConfirmDialog.Builder(this)
                .setMessage(message)
                .setListener(() -> exitAfterClose())
                .build()
                .show(getSupportFragmentManager(), "confirm_dialog");
    }

    //确定后退出页面
    private void exitAfterClose() {
        onTitleBarBackIconClick();
    }
}
