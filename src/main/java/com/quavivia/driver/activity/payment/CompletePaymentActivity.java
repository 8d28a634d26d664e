/*
 * Shows the result of a face payment announced by a FacePayPushMsg and lets the driver confirm it.
 * start serializes the message to JSON in the intent. onCreate parses it back, displays the order
 * number and a success or failure icon from the message's status, then loads the order's details
 * through OrderApi.getShow. The confirm button charges the order through CurrentOrderApi.pay using
 * orderInfo. A matching cancellation push clears the current order and closes the screen.
 */
package com.quavivia.driver.activity.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltario.AppGlobals;
import com.weltario.ToastUtils;
import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.model.push.FacePayPushMsg;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DecimalFormatUtil;

public class CompletePaymentActivity extends BaseActivity {

    /**
     * Intent key under which start stores the push message as JSON and showFacePayInfo reads it
     * back.
     */
    private static final String EXTRA_FACE_PAY_MSG = "order_face_pay_msg";

    protected DriverService.ShowResponse.Result.Order_info orderInfo;
    protected DriverService.ShowResponse.Result.Face_data faceData;
    protected String orderId;
    protected FacePayPushMsg facePayMsg;
    protected int payChannel;
    @BindView(R.id.pay_status_icon)
    protected ImageView payStatusIcon;
    @BindView(R.id.pay_status_label)
    protected TextView payStatusLabel;
    @BindView(R.id.order_info)
    protected TextView orderIdInfo;
    @BindView(R.id.money)
    protected TextView money;
    @BindView(R.id.confirm_button)
    protected Button confirmButton;
    protected OrderApi paymentService = ApiRegistry.getApi(OrderApi.class);
    protected CurrentOrderApi orderService = ApiRegistry.getApi(CurrentOrderApi.class);

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context, which Android
     * otherwise refuses to start an activity from.
     */
    public static void start(Context context, FacePayPushMsg facePayMsg) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_FACE_PAY_MSG, AppGlobals.gson.toJson(facePayMsg));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, CompletePaymentActivity.class);
        context.startActivity(intent);
    }

    protected void showFacePayInfo() {


        String json = getIntent().getStringExtra(EXTRA_FACE_PAY_MSG);
        // A missing or empty extra shows a toast and finishes. The return then stops every later
        // step, so facePayMsg and orderId stay null.
        if (TextUtils.isEmpty(json)) {
            ToastUtils.showShort("缺少支付信息");
            finish();
            return;
        }

        facePayMsg = AppGlobals.gson.fromJson(json, FacePayPushMsg.class);
        // The custom params arrive as a nested JSON string that the first parse leaves as text.
        // They are parsed separately and set back before showOrderStatus and the order id read
        // them.
        facePayMsg.setCustomParams(AppGlobals.gson.fromJson(facePayMsg.getCustomParamsJsonString(), FacePayPushMsg.CustomParams.class));

        showOrderStatus();

        // orderId is assigned only here, after showOrderStatus, which reads the id from the
        // message directly. loadFacePayInfo needs it set.
        orderId = facePayMsg.getCustomParams().getOrderId();
        loadFacePayInfo();


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFacePayInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_payment;
    }

    protected void loadFacePayInfo() {

        paymentService.getShow(orderId).async(new ShowCompletePaymentCallback(this, this));
    }

    /**
     * Requires faceData to be non-null.
     */
    @SuppressLint("SetTextI18n")
    protected void showFaceAmount() {
        money.setText(DecimalFormatUtil.formatYuan(faceData.getFaceAmount()) + "元");
    }

    @SuppressLint("SetTextI18n")
    protected void showOrderStatus() {

        orderIdInfo.setText("订单号:" + facePayMsg.getCustomParams().getOrderId());

        // When the status is not a finished payment, the failure icon and label are shown and the
        // cached current order is cleared.
        if (ServiceStatus.isServiceStatusPaymentFinish(facePayMsg.getCustomParams().getStatus())) {
            //支付完成
            payStatusIcon.setImageResource(R.drawable.pay_success);
            payStatusLabel.setText(getResources().getString(R.string.pay_success));
        } else {
            //支付未成功
            payStatusIcon.setImageResource(R.drawable.pay_failed);
            payStatusLabel.setText(getResources().getString(R.string.pay_failed));
            orderService.setOrderInfo((OrderInfo) null);
        }

    }

    /**
     * Uses orderId from the push message and the channel id from orderInfo, so the order details
     * must have been loaded first.
     */
    @OnClick(R.id.confirm_button)
    protected void confirm() {

        orderService.pay(orderId, orderInfo.getChannelId()).async(new PayCompletePaymentCallback(this, this));
    }

    /**
     * Only type 12 messages for this order act; they clear the cached current order and then
     * finish the activity.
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
     * The back key goes to the title-bar back handler and returns false. Other keys take the
     * default path.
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
