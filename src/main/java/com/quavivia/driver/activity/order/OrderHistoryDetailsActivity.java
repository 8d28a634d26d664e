/*
 * Shows one past order's details to the driver and gives access to reconciliation for that order.
 * onCreate reads the order_id extra and issues two async requests through OrderApi: an applyChange
 * call handled by ApplyChangeCallback and a getShow call handled by OrderDetailsCallback.
 * bindOrderStatus takes a ShowResponse and, depending on order status, fills the status line, the
 * basic order block, remarks and the fee breakdown through the private bind methods. The
 * reconcileStatus field ties the title-bar action to reconciliation: a tap opens a look or submit
 * screen depending on its value, and onActivityResult can move it to the reconciled state.
 */
package com.quavivia.driver.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltario.log.Logger;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DateFormatUtil;
import com.quavivia.driver.util.DecimalFormatUtil;

public class OrderHistoryDetailsActivity extends BaseActivity {

    /**
     * The id travels as the "order_id" extra, which onCreate reads back; a null or empty id makes
     * onCreate skip the applyChange request.
     */
    public static void start(Activity activity, String orderId) {
        ActivityNavigator.from(activity).to(OrderHistoryDetailsActivity.class).putExtra("order_id", orderId).start();
    }

    /**
     * Fetched once per activity instance when field initializers run, before onCreate.
     */
    private OrderApi orderApi = ApiRegistry.getApi(OrderApi.class);
    /**
     * Set from the response in bindOrderStatus and set again in bindPriceDetail; null until a
     * response is bound.
     */
    private DriverService.ShowResponse.Result.Order_info orderInfo;
    private String orderId = "";
    /**
     * Empty until it holds one of the two status codes below; while it is empty or holds any other
     * value, a tap on the title-bar text does nothing. It is package-private, so other classes in
     * this package can read and set it.
     */
    String reconcileStatus = "";
    private static final String STATUS_PENDING_RECONCILE = "3";
    private static final String STATUS_RECONCILED = "2";

    /**
     * These fields stay null until ButterKnife binds this activity's views; most values come in
     * pairs of a row container and its text, and the bind methods toggle the container while
     * filling the text.
     */
    @BindView(R.id.order_status_history_detail)
    TextView orderStatusTv;
    @BindView(R.id.order_id_history_detail)
    TextView orderIdTv;
    @BindView(R.id.up_car_address_top)
    TextView upCarAddressTop;
    @BindView(R.id.container_up)
    LinearLayout containerUp;
    @BindView(R.id.up_car_address_bottom)
    TextView upCarAddressBottom;
    @BindView(R.id.down_car_address_bottom)
    TextView downCarAddressBottom;
    @BindView(R.id.down_car_address_top)
    TextView downCarAddressTop;
    @BindView(R.id.container_bottom)
    LinearLayout containerBttom;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R.id.base_money_history_detail)
    TextView baseMoney;
    @BindView(R.id.container_ahead_money)
    LinearLayout containerAheadMoney;
    @BindView(R.id.ahead_money_history_detail)
    TextView aheadMoney;
    @BindView(R.id.pay_type_img_history_detail)
    ImageView facePayImg;
    @BindView(R.id.face_pay_money_history_detail)
    TextView facePayMoney;
    @BindView(R.id.container_face_pay_money)
    LinearLayout containerFacePayMoney;
    @BindView(R.id.fast_speed_fee_history_detail)
    TextView fastSpeedFee;
    @BindView(R.id.container_fast_speed_fee)
    LinearLayout containerFastSpeedFee;
    @BindView(R.id.park_fee_history_detail)
    TextView parkFee;
    @BindView(R.id.container_park_fee)
    LinearLayout containerParkFee;
    @BindView(R.id.night_service_fee_history_detail)
    TextView nightServiceFee;
    @BindView(R.id.container_night_service_fee)
    LinearLayout containerNightServiceFee;
    @BindView(R.id.long_way_service_fee_history_detail)
    TextView longWayFee;
    @BindView(R.id.container_long_way_service_fee)
    LinearLayout containerLongWayFee;
    @BindView(R.id.make_driver_service_fee_history_detail)
    TextView makeDriverServiceFee;
    @BindView(R.id.container_make_driver_service_fee)
    LinearLayout containerMakeDriverFee;
    @BindView(R.id.duration_history_detail)
    TextView tripTime;
    @BindView(R.id.duration_fee_history_detail)
    TextView tripTimeFee;
    @BindView(R.id.mileage_history_detail)
    TextView mileage;
    @BindView(R.id.mileage_fee_history_detail)
    TextView mileageFee;
    @BindView(R.id.ll_remark_history_detail)
    LinearLayout containerRemark;
    @BindView(R.id.remark_history_retail)
    TextView remarkUser;
    @BindView(R.id.container_remark_user)
    LinearLayout containerRemarkUser;
    @BindView(R.id.matter_attention_history_retail)
    TextView matterAttention;
    @BindView(R.id.container_matter_attention)
    LinearLayout containerMatterAndAttention;
    @BindView(R.id.ll_coast_detail_history_detail)
    LinearLayout containerCoastDetail;
    @BindView(R.id.one_price_complete)
    TextView onePriceComplete;
    @BindView(R.id.service_type_history_detail)
    TextView serviceType;
    @BindView(R.id.car_type_history_detail)
    TextView carType;
    @BindView(R.id.one_price_history_detail)
    TextView onePrice;
    @BindView(R.id.channal_name)
    TextView channalName;
    @BindView(R.id.make_order_time_history_retail)
    TextView makeOrderTime;
    @BindView(R.id.use_car_time_history_retail)
    TextView usrCarTime;
    @BindView(R.id.people_name_history_retail)
    TextView passengerName;
    @BindView(R.id.air_or_station_history_detail)
    TextView airOrStation;
    @BindView(R.id.air_number_history_detail)
    TextView airOrStationNumber;
    @BindView(R.id.container_air_number)
    LinearLayout containerAirNumber;
    @BindView(R.id.ll_one_price_history_detail)
    LinearLayout containerOnePrice;
    @BindView(R.id.order_total_fee_cancel_history)
    TextView orderTotalFeeCancel;
    @BindView(R.id.cancel_fee_cancel_history)
    TextView cancelFeeCancel;
    @BindView(R.id.ll_cancel_fee_history_detail)
    LinearLayout containerCancelFee;
    @BindView(R.id.order_total_price_history_detail)
    TextView orderTotalFee;
    @BindView(R.id.container_one_price_histoty_detail)
    LinearLayout containerOnPriceInOrderDetail;
    @BindView(R.id.line_history_retail)
    View lineOnPrice;
    @BindView(R.id.title_bar_right_text)
    TextView titleBarRightText;

    @OnClick(R.id.title_bar_right_text)
    public void onViewClicked() {
        // Status "2" opens LookReconciliationActivity and "3" opens ReconciliationSubmitAcitivity,
        // both with this order's id; any other value, including the initial empty string, is
        // ignored.
        if (STATUS_RECONCILED.equals(reconcileStatus)) {
            LookReconciliationActivity.start(this, orderId);
        } else if (STATUS_PENDING_RECONCILE.equals(reconcileStatus)) {
            ReconciliationSubmitAcitivity.start(this, orderId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //对账
        orderId = getIntent().getStringExtra("order_id");
        // The two requests are fired back to back without waiting on each other.
        requestOrderDetail(orderId);
        requestOrderInfo(orderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("resultCode==" + resultCode);
        // Any returning activity that sets 300 counts, whatever the requestCode; after that, a
        // title-bar tap opens LookReconciliationActivity instead of the submit screen.
        if (resultCode == 300) {
            //对账成功
            reconcileStatus = STATUS_RECONCILED;
        }
    }

    private void requestOrderDetail(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // The body is a one-field JSON object built by string concatenation; for example, id
        // abc123 gives {"orderId":"abc123"}.
        String data = "{\"orderId\":\"" + orderId + "\"}";
        // ApplyChangeCallback handles the reply, and this activity is passed for both of its
        // parameters.
        orderApi.applyChange(6, data, "").async(new ApplyChangeCallback(this, this));
    }

    private void requestOrderInfo(String orderId) {
        // Unlike requestOrderDetail, there is no empty-id check here; OrderDetailsCallback handles
        // the reply.
        orderApi.getShow(orderId).async(new OrderDetailsCallback(this, this));
    }

    /**
     * The status text comes first: cancel types 1, 3, 4, 5 and 6 each pick a fixed string, and
     * every other cancel type, such as 0 or 2, falls back to the server's order status name. Then
     * at most one of three status groups lays out the body; if the status fits none of them, only
     * the id and status line are filled.
     */
    void bindOrderStatus(DriverService.ShowResponse showResponse) {
        orderInfo = showResponse.getResult().getOrderInfo();
        // 订单信息
        orderIdTv.setText(orderInfo.getOrderId());
        if (orderInfo.getCancelType() == 1) {
            orderStatusTv.setText(getResources().getString(R.string.user_cancel));
        } else if (orderInfo.getCancelType() == 3) {
            orderStatusTv.setText(getResources().getString(R.string.service_cancel));
        } else if (orderInfo.getCancelType() == 4) {
            orderStatusTv.setText(getResources().getString(R.string.partners_cancel));
        } else if (orderInfo.getCancelType() == 5) {
            orderStatusTv.setText(getResources().getString(R.string.no_charge_cancel));
        } else if (orderInfo.getCancelType() == 6) {
            orderStatusTv.setText(getResources().getString(R.string.no_order_cancel));
        } else {
            orderStatusTv.setText(orderInfo.getOrderStatusName());
        }

        // Unfinished orders show only basic info and remarks, with every price box hidden.
        if (ServiceStatus.isServiceNotComplete(orderInfo.getOrderStatus())) {
            //订单未完成
            containerCoastDetail.setVisibility(View.GONE);
            containerOnePrice.setVisibility(View.GONE);
            containerCancelFee.setVisibility(View.GONE);
            bindOrderBasic(orderInfo);
            bindRemark(orderInfo);
        } else if (ServiceStatus.isServiceStatusCancel(orderInfo.getOrderStatus())) {
            //订单已取消
            containerOnePrice.setVisibility(View.GONE);
            containerCoastDetail.setVisibility(View.GONE);
            // A positive amount shows the cancel-fee box; an amount of 0 or below hides it.
            if (orderInfo.getAmount() > 0) {
                containerCancelFee.setVisibility(View.VISIBLE);
                //费用明细，代表订单总费用为driverIncome  取消费为amount 取消费
                orderTotalFeeCancel.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getDriverIncome()), getResources().getString(R.string.yuan)));
                cancelFeeCancel.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getAmount()), getResources().getString(R.string.yuan)));
            } else {
                containerCancelFee.setVisibility(View.GONE);
            }
            bindOrderBasic(orderInfo);
            bindRemark(orderInfo);
        } else if (ServiceStatus.isServiceStatusPaymentFinish(orderInfo.getOrderStatus())) {
            //支付完成
            containerCancelFee.setVisibility(View.GONE);
            // For paid orders, bindOrderBasic hides this same strip again, and the fixed price is
            // shown by bindPriceDetail instead.
            containerOnPriceInOrderDetail.setVisibility(View.GONE);
            lineOnPrice.setVisibility(View.GONE);
            bindOrderBasic(orderInfo);
            bindRemark(orderInfo);
            // Only paid orders reach bindPriceDetail, so fee rows are never filled for unfinished
            // or cancelled orders.
            bindPriceDetail(showResponse);
        }
    }

    private void bindPriceDetail(DriverService.ShowResponse showResponse) {
        // Reassigns the same order info that bindOrderStatus already read from this response.
        orderInfo = showResponse.getResult().getOrderInfo();
        // oneAmount only decides which layout is shown; the figure displayed as the total in both
        // layouts is driverIncome.
        if (orderInfo.getOneAmount() > 0) {
            //一口价
            containerOnePrice.setVisibility(View.VISIBLE);
            containerCoastDetail.setVisibility(View.GONE);
            onePriceComplete.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getDriverIncome()), getResources().getString(R.string.yuan)));
        } else {
            //费用明细
            containerOnePrice.setVisibility(View.GONE);
            containerCoastDetail.setVisibility(View.VISIBLE);
            //先显示两个字段
            orderTotalFee.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getDriverIncome()), getResources().getString(R.string.yuan)));
            baseMoney.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getBasePrice()), getResources().getString(R.string.yuan)));


            // Mileage goes through formatPerThousand before the kilometre suffix, while travel
            // time is printed as the raw minute count.
            mileage.setText(String.format("%s公里", DecimalFormatUtil.formatPerThousand(orderInfo.getMileage())));
            mileageFee.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getExceedKmFee()), getResources().getString(R.string.yuan)));
            tripTime.setText(String.format("%s分钟", String.valueOf(orderInfo.getTravelTime())));
            tripTimeFee.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getExceedTimeFee()), getResources().getString(R.string.yuan)));

            // The advance and face-pay amounts come from the response's face data rather than the
            // order info. Each optional row from here on is hidden only when its value is exactly
            // 0, so any other value, negative included, shows the row.
            if (showResponse.getResult().getFaceData().getAdvanceAmount() == 0) {
                containerAheadMoney.setVisibility(View.GONE);
            } else {
                containerAheadMoney.setVisibility(View.VISIBLE);
                aheadMoney.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(showResponse.getResult().getFaceData().getAdvanceAmount()), getResources().getString(R.string.yuan)));

            }
            if (showResponse.getResult().getFaceData().getFaceAmount() == 0) {
                containerFacePayMoney.setVisibility(View.GONE);

            } else {
                containerFacePayMoney.setVisibility(View.VISIBLE);
                facePayMoney.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(showResponse.getResult().getFaceData().getFaceAmount()), getResources().getString(R.string.yuan)));
            }

            if (orderInfo.getHighSpeedCharge() == 0) {

                containerFastSpeedFee.setVisibility(View.GONE);
            } else {
                containerFastSpeedFee.setVisibility(View.VISIBLE);
                fastSpeedFee.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getHighSpeedCharge()), getResources().getString(R.string.yuan)));
            }
            if (orderInfo.getParkCharge() == 0) {

                containerParkFee.setVisibility(View.GONE);
            } else {
                containerParkFee.setVisibility(View.VISIBLE);
                parkFee.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getParkCharge()), getResources().getString(R.string.yuan)));
            }
            if (orderInfo.getRealNightFee() == 0) {

                containerNightServiceFee.setVisibility(View.GONE);
            } else {
                containerNightServiceFee.setVisibility(View.VISIBLE);
                nightServiceFee.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getRealNightFee()), getResources().getString(R.string.yuan)));
            }
            if (orderInfo.getActualKongshiFee() == 0) {

                containerLongWayFee.setVisibility(View.GONE);
            } else {
                containerLongWayFee.setVisibility(View.VISIBLE);
                longWayFee.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getActualKongshiFee()), getResources().getString(R.string.yuan)));
            }
            if (orderInfo.getSpecifyFee() == 0) {

                containerMakeDriverFee.setVisibility(View.GONE);
            } else {
                containerMakeDriverFee.setVisibility(View.VISIBLE);
                makeDriverServiceFee.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getSpecifyFee()), getResources().getString(R.string.yuan)));
            }
        }

    }

    /**
     * The remark block is hidden only when both the passenger note and the driver note are empty;
     * otherwise each row follows its own text. For example, a passenger note with an empty driver
     * note shows just the passenger row.
     */
    private void bindRemark(DriverService.ShowResponse.Result.Order_info orderInfo) {
        if (TextUtils.isEmpty(orderInfo.getNote()) && TextUtils.isEmpty(orderInfo.getDriverNote())) {
            containerRemark.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(orderInfo.getNote())) {
                containerRemarkUser.setVisibility(View.GONE);
            } else {
                containerRemarkUser.setVisibility(View.VISIBLE);
                remarkUser.setText(orderInfo.getNote());
            }
            if (TextUtils.isEmpty(orderInfo.getDriverNote())) {
                containerMatterAndAttention.setVisibility(View.GONE);
            } else {
                containerMatterAndAttention.setVisibility(View.VISIBLE);
                matterAttention.setText(orderInfo.getDriverNote());
            }
        }
    }

    /**
     * Fills the fields common to all three status groups: service and car level, pay-mode icon,
     * fixed-price strip, channel, times, addresses, passenger and flight or station number.
     */
    private void bindOrderBasic(DriverService.ShowResponse.Result.Order_info orderInfo) {
        serviceType.setText(orderInfo.getServiceName());
        carType.setText(orderInfo.getCarLevelName());
        // Hidden first, so any pay mode other than 2 leaves the icon off.
        facePayImg.setVisibility(View.GONE);
        if (orderInfo.getPayMode() == 2) {
            facePayImg.setVisibility(View.VISIBLE);
            facePayImg.setImageResource(R.mipmap.icon_face_pay);
        }
        //一口价
        if (ServiceStatus.isServiceStatusPaymentFinish(orderInfo.getOrderStatus())) {
            // Paid orders never show this strip, because bindPriceDetail shows the fixed price in
            // its own box; other orders show it only for a positive oneAmount, with driverIncome
            // as the figure.
            containerOnPriceInOrderDetail.setVisibility(View.GONE);
            lineOnPrice.setVisibility(View.GONE);
        } else if (orderInfo.getOneAmount() > 0) {
            containerOnPriceInOrderDetail.setVisibility(View.VISIBLE);
            lineOnPrice.setVisibility(View.VISIBLE);
            onePrice.setText(String.format("%s%s", DecimalFormatUtil.formatYuan(orderInfo.getDriverIncome()), getResources().getString(R.string.yuan)));
        } else {
            containerOnPriceInOrderDetail.setVisibility(View.GONE);
            lineOnPrice.setVisibility(View.GONE);
        }
        channalName.setText(orderInfo.getChannelName());
        // Creation time shows date and time; booking time adds the weekday, and each part is
        // formatted separately from the same timestamp.
        makeOrderTime.setText(DateFormatUtil.formatDate(orderInfo.getCreateTime()) + " " + DateFormatUtil.formatTime(orderInfo.getCreateTime()));
        usrCarTime.setText(DateFormatUtil.formatDate(orderInfo.getBookTime()) + " " + DateFormatUtil.formatTime(orderInfo.getBookTime()) + " " + DateFormatUtil.formatWeekday(orderInfo.getBookTime()));
        bindUpAddress(orderInfo.getFromAddress(), orderInfo.getFromPoiName());
        bindDownAddress(orderInfo.getToAddress(), orderInfo.getToPoiName());

        // A null or empty passenger name shows the anonymous string instead of a blank.
        if (TextUtils.isEmpty(orderInfo.getPassengerName())) {
            passengerName.setText(getResources().getString(R.string.anonymous));
        } else {
            passengerName.setText(orderInfo.getPassengerName());
        }
        if (TextUtils.isEmpty(orderInfo.getFlightNo())) {
            containerAirNumber.setVisibility(View.GONE);
        } else {
            // Order types 2 and 3 use the flight-number label and 13 and 14 use the station-number
            // label; any other type with a non-empty number keeps whatever label text the view
            // already had.
            if (orderInfo.getOrderType() == 2 || orderInfo.getOrderType() == 3) {
                airOrStation.setText(getResources().getString(R.string.air_number));
            } else if (orderInfo.getOrderType() == 13 || orderInfo.getOrderType() == 14) {
                airOrStation.setText(getResources().getString(R.string.station_num_colon));
            }
            containerAirNumber.setVisibility(View.VISIBLE);
            airOrStationNumber.setText(orderInfo.getFlightNo());
        }
    }

    @androidx.annotation.Nullable
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // For dialog ids -2 and -3 the base dialog is cast to CommonAlertDialog, so
        // super.onCreateDialog must build that type for those ids; DetailsDialogClickListener then
        // receives its clicks.
        Dialog dialog = super.onCreateDialog(id, args);
        if (id == -2 || id == -3) {
            CommonAlertDialog alertDialog = (CommonAlertDialog) dialog;
            DetailsDialogClickListener dialogClickListener = new DetailsDialogClickListener(this);
            alertDialog.setOnClickListener(dialogClickListener);
        }
        return dialog;
    }

    /**
     * With both values, the POI name goes on the top line and the full address below; with only
     * one, that value takes the top line and the bottom line is hidden; with neither, the whole
     * pickup row is hidden.
     */
    private void bindUpAddress(String address, String addressName) {
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(addressName)) {
            containerUp.setVisibility(View.VISIBLE);
            upCarAddressTop.setText(addressName);
            upCarAddressTop.setVisibility(View.VISIBLE);
            upCarAddressBottom.setText(address);
            upCarAddressBottom.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(address)) {
            containerUp.setVisibility(View.VISIBLE);
            upCarAddressTop.setText(address);
            upCarAddressTop.setVisibility(View.VISIBLE);
            upCarAddressBottom.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(addressName)) {
            containerUp.setVisibility(View.VISIBLE);
            upCarAddressTop.setText(addressName);
            upCarAddressTop.setVisibility(View.VISIBLE);
            upCarAddressBottom.setVisibility(View.GONE);
        } else {
            containerUp.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rules as bindUpAddress, except that with neither value the drop-off row
     * stays visible and shows "/" as a placeholder.
     */
    private void bindDownAddress(String address, String addressName) {
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(addressName)) {
            containerBttom.setVisibility(View.VISIBLE);
            downCarAddressTop.setText(addressName);
            downCarAddressTop.setVisibility(View.VISIBLE);
            downCarAddressBottom.setText(address);
            downCarAddressBottom.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(address)) {
            containerBttom.setVisibility(View.VISIBLE);
            downCarAddressTop.setText(address);
            downCarAddressTop.setVisibility(View.VISIBLE);
            downCarAddressBottom.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(addressName)) {
            containerBttom.setVisibility(View.VISIBLE);
            downCarAddressTop.setText(addressName);
            downCarAddressTop.setVisibility(View.VISIBLE);
            downCarAddressBottom.setVisibility(View.GONE);
        } else {
            containerBttom.setVisibility(View.VISIBLE);
            downCarAddressTop.setText("/");
            downCarAddressTop.setVisibility(View.VISIBLE);
            downCarAddressBottom.setVisibility(View.GONE);
        }
    }
}
