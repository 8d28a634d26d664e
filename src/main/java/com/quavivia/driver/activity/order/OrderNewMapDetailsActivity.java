/*
 * Loads the new order by id, marks its pickup and destination on the map and centers on the
 * pickup. If the driver's last location is known, it also searches a drive route to the pickup,
 * and the route result fills the distance and time text. Clicks are dispatched by view id from
 * onViewClicked. An invalid-order event for this order shows its notice with a 3-second countdown,
 * and the end of the countdown closes the screen.
 */
package com.quavivia.driver.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.MapActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.event.NewOrderInvalidEvent;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DecimalFormatUtil;
import com.quavivia.driver.widget.CountDownButton;
import com.quavivia.driver.widget.GrapOrderButton;

/**
 * A new order on the map: its pickup and destination, the driver's distance and time to the
 * pickup, with grab and give up.
 */
public class OrderNewMapDetailsActivity extends MapActivity implements
        OrderNewShowCallback.OrderLoadedListener, CountDownButton.OnFinishListener {

    /**
     * titleBarText is used right after super.onCreate, so these views must already be bound when
     * that call returns.
     */
    ImageView titleBarBackIcon;
    TextView titleBarText;
    TextView estimatedTimeAndDistance;
    ImageView traffic;
    GrapOrderButton grapOrder;
    TextView tvOrderStatusHint;
    FrameLayout orderInvalidLayout;
    CountDownButton orderInvalidCountDown;

    /**
     * Compared with the order id of every invalid-order event.
     */
    private String orderId;
    private int serviceType;

    public static void start(Activity activity, String orderId, int serviceType) {
        ActivityNavigator.from(activity)
                .putExtra("ORDER_ID", orderId)
                .putExtra("SERVICE_TYPE", serviceType)
                .to(OrderNewMapDetailsActivity.class)
                .start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_new_map_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("ORDER_ID");
        serviceType = getIntent().getIntExtra("SERVICE_TYPE", 0);
        titleBarText.setText(R.string.order_map_details_title);
        // This activity is both the progress host and the listener for the loaded order.
        ApiRegistry.getApi(OrderApi.class).getShow(orderId).async(new OrderNewShowCallback(this, this));
    }

    @Override
    public void onOrderLoaded(DriverService.ShowResponse.Result.Order_info order) {
        // Without pickup coordinates nothing is drawn and no route is searched; a missing
        // destination only skips its marker.
        if (TextUtils.isEmpty(order.getFromLatitude()) || TextUtils.isEmpty(order.getFromLongitude())) {
            return;
        }
        LatLonPoint from = new LatLonPoint(Double.parseDouble(order.getFromLatitude()), Double.parseDouble(order.getFromLongitude()));
        map.addMarker(new MarkerOptions().position(new LatLng(from.getLatitude(), from.getLongitude())));
        if (!TextUtils.isEmpty(order.getToLatitude()) && !TextUtils.isEmpty(order.getToLongitude())) {
            map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(order.getToLatitude()),
                    Double.parseDouble(order.getToLongitude()))));
        }
        // The camera jumps to the pickup without animation.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(from.getLatitude(), from.getLongitude())));
        AMapLocation location = LocationManager2.getInstance().getLastLocation();
        // Before any location is known the route search is skipped, and the distance text keeps
        // its layout value.
        if (location != null) {
            searchDriveRoute(new LatLonPoint(location.getLatitude(), location.getLongitude()), from);
        }
    }

    /**
     * The distance and time from the driver to the pickup, as the order popup shows them.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // The base class receives every result, failed ones included, before the checks below.
        super.onDriveRouteSearched(result, errorCode);
        // On an error, a null result or no path, the text is left as it was.
        if (errorCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPaths().isEmpty()) {
            return;
        }
        DrivePath path = result.getPaths().get(0);
        // Distance is truncated to whole metres and seconds are divided by 60 in integer
        // arithmetic. For example, 540.7 m and 150 s give "540" and "2". At 999 m the metre text
        // is still used, while 2350 m goes to the kilometre text through formatPerThousand.
        int length = (int) path.getDistance();
        String minutes = String.valueOf(path.getDuration() / 60);
        if (length < 1000) {
            estimatedTimeAndDistance.setText(getString(R.string.distance_m_time, String.valueOf(length), minutes));
        } else {
            estimatedTimeAndDistance.setText(getString(R.string.distance_km_time,
                    String.valueOf(DecimalFormatUtil.formatPerThousand(length)), minutes));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.traffic:
                // Flips the traffic layer from its current state.
                map.setTrafficEnabled(!map.isTrafficEnabled());
                break;
            case R.id.grap_order:
                OrderNewDetailsActivity.grabOrder(this, orderId, serviceType, grapOrder);
                break;
            case R.id.give_up:
                ApiRegistry.getApi(OrderApi.class).decline(orderId).async(new OrderNewDeclineCallback(this, orderId));
                break;
            case R.id.detail:
                // If a details screen is alive, this one just closes; otherwise a details screen
                // is started.
                if (OrderNewDetailsActivity.isAlive) {
                    finish();
                } else {
                    OrderNewDetailsActivity.start(this, orderId, serviceType);
                }
                break;
            case R.id.location:
                // Does nothing until a first location is known.
                AMapLocation location = LocationManager2.getInstance().getLastLocation();
                if (location != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
                break;
        }
    }

    /**
     * The order was withdrawn: its notice shows for 3 s, then the screen closes.
     */
    @Subscribe
    public void onOrderInvalid(NewOrderInvalidEvent event) {
        // TextUtils.equals handles null ids, and events for other orders are ignored.
        if (!TextUtils.equals(orderId, event.getOrderid())) {
            return;
        }
        // Null content shows as empty text.
        tvOrderStatusHint.setText(event.getContent() == null ? "" : event.getContent());
        orderInvalidLayout.setVisibility(View.VISIBLE);
        // The count starts at 3, and %d takes the remaining count, giving texts such as 2s.
        orderInvalidCountDown.setStartCount(3);
        orderInvalidCountDown.setIdleText("3s");
        orderInvalidCountDown.setCountdownFormat("%ds");
        // The listener is set before the countdown starts so that the countdown's end reaches
        // onFinish.
        orderInvalidCountDown.setOnFinishListener(this);
        orderInvalidCountDown.startCountdown();
    }

    @Override
    public void onFinish() {
        finish();
    }
}
