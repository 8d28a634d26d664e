/*
 * Opens with an order id and service type from the intent, requests the order, and fills its texts
 * when OrderNewShowCallback reports back. Grab, give up and detail share one click handler. Grab
 * goes through grabOrder, which the map screen also calls; give up sends a decline; detail opens
 * OrderNewMapDetailsActivity. isAlive is set in onCreate and cleared in onDestroy.
 */
package com.quavivia.driver.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.model.GrapOrderScreenInfo;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DateFormatUtil;
import com.quavivia.driver.widget.GrapOrderButton;
import com.weltario.AppGlobals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 新订单详情: a new order that the driver has not taken, with grab, give up and its map.
 * isAlive tells the push handler that the driver is looking at one.
 */
public class OrderNewDetailsActivity extends BaseActivity implements View.OnClickListener,
        OrderNewShowCallback.OrderLoadedListener {

    /**
     * Static, so it is shared by all instances; the map screen reads it to choose between
     * finishing and opening this screen.
     */
    public static boolean isAlive;

    private String orderId;
    private int serviceType;
    /**
     * Kept because grabOrder reads the coordinates of its last touch.
     */
    private GrapOrderButton grapOrder;

    public static void start(Activity activity, String orderId, int serviceType) {
        // The extra keys must match the ones onCreate reads.
        ActivityNavigator.from(activity)
                .putExtra("ORDER_ID", orderId)
                .putExtra("SERVICE_TYPE", serviceType)
                .to(OrderNewDetailsActivity.class)
                .start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_new_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
        orderId = getIntent().getStringExtra("ORDER_ID");
        // A missing service type reads as 0.
        serviceType = getIntent().getIntExtra("SERVICE_TYPE", 0);
        ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.order_details_title);
        grapOrder = (GrapOrderButton) findViewById(R.id.grap_order);
        grapOrder.setOnClickListener(this);
        findViewById(R.id.give_up).setOnClickListener(this);
        findViewById(R.id.detail).setOnClickListener(this);
        // The texts stay as they are in the layout until the response comes; this activity is both
        // the progress host and the listener.
        ApiRegistry.getApi(OrderApi.class).getShow(orderId).async(new OrderNewShowCallback(this, this));
    }

    @Override
    public void onOrderLoaded(DriverService.ShowResponse.Result.Order_info order) {
        ((TextView) findViewById(R.id.service_name)).setText(order.getServiceName());
        ((TextView) findViewById(R.id.book_time)).setText(getString(R.string.book_time_pattern, DateFormatUtil.toShortTime(order.getBookTime())));
        ((TextView) findViewById(R.id.from_address)).setText(TextUtils.isEmpty(order.getFromPoiName()) ? order.getFromAddress() : order.getFromPoiName());
        ((TextView) findViewById(R.id.to_address)).setText(TextUtils.isEmpty(order.getToPoiName()) ? order.getToAddress() : order.getToPoiName());
        ((TextView) findViewById(R.id.note)).setText(order.getNote());
    }

    @Override
    public void onClick(View v) {
        OrderApi orderApi = ApiRegistry.getApi(OrderApi.class);
        switch (v.getId()) {
            case R.id.grap_order:
                // The button is passed so that its touch point goes with the grab.
                grabOrder(this, orderId, serviceType, grapOrder);
                break;
            case R.id.give_up:
                orderApi.decline(orderId).async(new OrderNewDeclineCallback(this, orderId));
                break;
            case R.id.detail:
                OrderNewMapDetailsActivity.start(this, orderId, serviceType);
                break;
        }
    }

    /**
     * 抢单, as from the popup: the touch point is recorded first, then the order is taken.
     */
    static void grabOrder(BaseActivity activity, String orderId, int serviceType, GrapOrderButton button) {
        GrapOrderScreenInfo screenInfo = new GrapOrderScreenInfo();
        screenInfo.setScreenX(button.getClickX());
        screenInfo.setScreenY(button.getClickY());
        // The phone's local time, formatted in the default locale, goes with the record request.
        String phoneTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // Only the record request is sent here. OrderNewRecordCallback sends the take request once
        // the record succeeds, so the take depends on the record.
        ApiRegistry.getApi(OrderApi.class).getOrderTakenRecord(orderId, phoneTime, AppGlobals.gson.toJson(screenInfo))
                .async(new OrderNewRecordCallback(activity, orderId, serviceType));
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so the flag is already false while super tears the screen down.
        isAlive = false;
        super.onDestroy();
    }
}
