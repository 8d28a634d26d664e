/*
 * Runs one ride order on a map screen for the driver. It loads the order by id, draws the route
 * and markers for the current status, and sends the request for the next step of the trip when
 * handleStatusTap runs. onCreate sets up permissions, views, the order fragment and a receiver,
 * then calls loadOrder; its callback lands in onOrderLoaded, which calls refreshOrderUi and so
 * drawRoute, and that search ends in onDriveRouteSearched. Fields such as orderInfo, orderStatus,
 * tripExtension, poiItem and wayPoints carry state between these steps, as do the static
 * StatusCodes fields, which the start methods set and onDestroy resets. Event-bus subscribers
 * react to cancel pushes, order switches, invalid orders and route-mode changes.
 */
package com.quavivia.driver.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.quavivia.driver.module.order.reassignment.OrderReassignmentActivity;
import com.quavivia.driver.popups.PanelType;
import com.weltario.ToastUtils;
import com.weltario.GsonUtil;
import com.weltario.log.Logger;
import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MapActivity;
import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.audio.AudioRecordManager;
import com.quavivia.driver.audio.RecordingDatabaseHelper;
import com.quavivia.driver.constant.StatusCodes;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.fragment.order.OrderFlowFragment;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.GrapOrderScreenInfo;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.model.event.DelPanelEvent;
import com.quavivia.driver.model.event.NewOrderInvalidEvent;
import com.quavivia.driver.model.event.OrderAudioEvent;
import com.quavivia.driver.model.event.UserUpdateRouteEvent;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.module.order.route.RouteAdapter;
import com.quavivia.driver.module.order.route.RouteOption;
import com.quavivia.driver.module.order.route.model.OrderRemovedEvent;
import com.quavivia.driver.permission.PermissionChecker;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;
import com.quavivia.driver.util.DisplayUtil;
import com.quavivia.driver.util.MediaQueuePlayer;
import com.quavivia.driver.util.SnackbarUtil;
import com.quavivia.driver.util.map.CoordinateConverter;
import com.quavivia.driver.util.map.TrafficRouteOverlay;
import com.quavivia.driver.widget.CountDownButton;
import com.quavivia.driver.widget.SlidingButton;
import com.quavivia.driver.widget.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Besides the lifecycle work, this class takes map touches, which stop the camera following the
 * car, and marker clicks, which re-route to a tapped custom marker.
 */
public class OrderFlowActivity extends MapActivity implements AMap.OnMapTouchListener, AMap.OnMarkerClickListener {

    /**
     * These mode values are written into StatusCodes.failedCode, and later reads of that field
     * decide the back target and whether the more button shows.
     */
    public static final int ORDER_MODE_NORMAL = 0;
    public static final int ORDER_MODE_DIRECT = 1;
    private static final int POI_SEARCH_REQUEST_CODE = 1;
    private static final int DIALOG_TIMEOUT = 101;

    /**
     * onCreate checks these four together. If any one is denied, the whole array goes to
     * PermissionActivity and location updates are not started here.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO,
    };

    @BindView(R.id.bottom_layout)
    protected RelativeLayout bottomLayout;

    @BindView(R.id.duty_notice_textview)
    protected TextView dutyNoticeTextview;

    @BindView(R.id.change_status_button)
    protected SlidingButton changeStatusButton;

    @BindView(R.id.title_bar_right_icon)
    protected ImageView ivMore;

    @BindView(R.id.traffic_imageview)
    protected ImageView trafficImageview;

    @BindView(R.id.iv_routes_plan)
    ImageView ivRoutesPlan;

    /**
     * orderInfo, tripExtension and orderStatus are set only in onOrderLoaded. Until that first
     * response arrives, the methods that read them (drawRoute, getNavigationTarget, showMore and
     * the status actions) cannot work.
     */
    protected DriverService.ShowResponse.Result.Order_info orderInfo;
    protected DriverService.ShowResponse.Result.Trip_extension tripExtension;
    protected int orderStatus;

    protected boolean trafficEnabled;

    @BindView(R.id.poi_search_imageview)
    protected ImageView poiSearchImageview;

    @BindView(R.id.title_bar_text)
    protected TextView titleBarText;

    @BindView(R.id.tv_order_status_hint)
    TextView tvOrderStatusHint;

    protected OrderFlowFragment orderFragment;

    protected FragmentManager fragmentManager;
    protected FragmentTransaction fragmentTransaction;

    @BindView(R.id.rl_order_flow_box)
    RelativeLayout rlOrderFlowBox;

    @BindView(R.id.order_invalid_layout)
    FrameLayout orderInvalidLayout;
    @BindView(R.id.order_invalid_count_down)
    CountDownButton orderInvalidCountDown;

    protected OrderApi orderApi = ApiRegistry.getApi(OrderApi.class);
    protected CurrentOrderApi locationApi = ApiRegistry.getApi(CurrentOrderApi.class);
    protected UserApi dutyApi = ApiRegistry.getApi(UserApi.class);

    /**
     * Read from the ORDER_ID extra, and replaced by onOrderSwitched when the screen moves on to
     * another order.
     */
    protected String orderId;

    /**
     * When this equals "TAG_INTENT_IM", the back action only closes this screen and does not open
     * MainActivity.
     */
    private String tagIntent;
    private int screenWidth = 0;
    /**
     * Holds the end point of the last drawRoute call that got past its null check, exposed through
     * getDestPoint.
     */
    private LatLonPoint destPoint;

    /**
     * Filled from the trip's waypoint JSON in drawRoute, and set to null when the status, the
     * navigate mode or the JSON gives no waypoints, so getWayPoints can return null.
     */
    private List<LatLng> wayPoints = new ArrayList<>();
    /**
     * Copies the trip strategy only when drawRoute runs in the arrive or in-service status;
     * otherwise it keeps its last value, or null.
     */
    private Integer strategy;

    /**
     * One-based index of the chosen route option. The default 5 selects the fifth wheel entry, and
     * onOrderLoaded sets it to 1 for channel 1 orders.
     */
    int navigateModel = 5;

    /**
     * routeSearchStarted becomes true once a POI result comes back. After that, drawRoute skips
     * the waypoint handling and passes an empty list, and nothing in this class sets it back to
     * false.
     */
    boolean routeRequested, routeSearchStarted = false;


    /**
     * Returns the POI picked in the search screen, or null after refreshOrderUi has cleared it.
     */
    public PoiItem getPoiItem() {
        return poiItem;
    }

    private PermissionChecker permissionChecker;

    private MyUploadLocationBroadcastReceiver uploadReceiver;

    /**
     * Set to true when a failed route search starts its one retry, and set back to false only
     * after a successful search. A second failure in a row therefore triggers no further retry.
     */
    private AtomicBoolean routeSearching = new AtomicBoolean();//路线规划失败后是否已发起重试

    AudioRecordManager audioRecorder;
    RecordingDatabaseHelper audioPlayer;

    private RouteAdapter routeAdapter;
    /**
     * Built once in initRoutes; item i of the routes_plan array gets id i+1, so ids match
     * navigateModel values.
     */
    private List<RouteOption> routeItems;

    public @interface OrderMode {
    }

    /**
     * Like startWithMode in normal mode, but it goes through ActivityNavigator and adds no
     * new-task flag.
     */
    @Deprecated
    public static void startByOrderId(Activity activity, String orderId) {
        StatusCodes.unknownCode = 1;
        StatusCodes.failedCode = ORDER_MODE_NORMAL;
        ActivityNavigator.from(activity)
                .putExtra("ORDER_ID", orderId)
                .to(OrderFlowActivity.class)
                .start();
    }

    /**
     * Sets the shared StatusCodes flags before launching, because the screen reads failedCode as
     * its mode. The new-task flag lets this start from a context that is not an Activity.
     */
    public static void startWithMode(Context context, String orderId, @OrderMode int orderMode) {
        StatusCodes.unknownCode = 1;
        StatusCodes.failedCode = orderMode;
        Intent in = new Intent(context, OrderFlowActivity.class);
        in.putExtra("ORDER_ID", orderId);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
    }

    /**
     * Passes a tag extra as well, which changes what the back action does; the mode is always
     * normal.
     */
    public static void startWithTag(Activity activity, String orderId, String tagIntent) {
        StatusCodes.unknownCode = 1;
        StatusCodes.failedCode = ORDER_MODE_NORMAL;
        ActivityNavigator.from(activity)
                .putExtra("ORDER_ID", orderId)
                .putExtra("TAG_INTENT", tagIntent)
                .to(OrderFlowActivity.class)
                .start();
    }


    /**
     * The order of the init calls matters. The order id must be read before initViews puts it in
     * the title, and the fragment must exist before loadOrder's response reaches refreshOrderUi,
     * which binds the order into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionChecker = new PermissionChecker(this);
        String message = "位置，拨打电话及录音权限说明：";
        String info = "用于获取当前位置信息，可拨打电话联系用户，开启车内行程录音。";
        // If any permission is missing, a snackbar explains why and the permission screen opens;
        // the rest of setup still runs either way.
        if (permissionChecker.isAnyPermissionDenied(PERMISSIONS) ) {
            SnackbarUtil.showSnackbar(this, this.findViewById(android.R.id.content), message, info);
            PermissionActivity.start(this, 0, PERMISSIONS);
        } else {
            LocationManager2.getInstance().start();
        }

        setLocationIcon(R.mipmap.icon_car);
        initScreenWidth();
        initOrderId();
        initTagIntent();
        initFragmentManager();
        initViews();
        initFragment();
        loadOrder();
        initRoutes();

        // This receiver tells the screen whether the order can be completed. On API 33 and later
        // it must be registered with an export flag, and RECEIVER_NOT_EXPORTED keeps it to
        // broadcasts from this app.
        uploadReceiver = new MyUploadLocationBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quavivia.driver.uploadlocation.orderfinish");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(uploadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(uploadReceiver, intentFilter);
        }

        // The recorder is stopped and released in completeService; audioPlayer is created here but
        // not used elsewhere in this class.
        audioRecorder = AudioRecordManager.getInstance(null);
        audioPlayer = new RecordingDatabaseHelper(this);

    }

    //拿到 poi 地址的信息
    PoiItem poiItem;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked POI becomes the route end; a result without one keeps the order's own target and
        // hides the route-plan button. routeSearchStarted is set before drawRoute, so that redraw
        // passes an empty waypoint list and leaves the wayPoints field as it was.
        if (requestCode == POI_SEARCH_REQUEST_CODE){
            if (data != null) {
                poiItem = data.getParcelableExtra("poi_item");
                if (orderFragment != null) {
                    if (ServiceStatus.isServiceStatusInService(orderStatus)) {
                        orderFragment.showToAddress(orderInfo);
                    }
                }
                routeSearchStarted = true;
                drawRoute(poiItem == null ? getNavigationTarget() : poiItem.getLatLonPoint());
                if (poiItem == null) {
                    ivRoutesPlan.setVisibility(View.GONE);
                }else {
                    ivRoutesPlan.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == OrderReassignmentActivity.REQUEST_CODE_REASSIGNMENT) {
            // After the reassignment screen returns, this order screen closes whatever the result
            // code.
            ActivityNavigator.finishActivity(this);
        }
    }

    @androidx.annotation.Nullable
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // Builds the non-cancelable timeout dialog, and FlowDialogListener handles both of its
        // buttons; any other id falls through to the default.
        if (id == DIALOG_TIMEOUT) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setTitle(R.string.request_timeout_rerequest);
            builder.setCancelable(false);
            builder.setNegativeButton(R.string.cancel);
            builder.setPositiveButton(R.string.ok);
            builder.setOnClickListener(new FlowDialogListener(this));
            return builder.create();
        }
        return super.onCreateDialog(id, args);
    }



    protected void initOrderId() {
        orderId = getIntent().getStringExtra("ORDER_ID");
    }

    protected void initTagIntent() {
        tagIntent = getIntent().getStringExtra("TAG_INTENT");
    }

    protected void initScreenWidth() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    protected void initViews() {
        // The title shows the order id; onOrderSwitched sets the same text again when the order
        // changes.
        titleBarText.setText("订单" + orderId);
        updateDutyNotice();

        // Keeps the screen on for as long as this window is shown during the trip.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        changeStatusButton.setSlideListener(new SlidingListener(this));

        map.setOnMapTouchListener(this);
        map.setOnMarkerClickListener(this);//覆盖物监听
    }

    private void updateMoreButton() {
        // The more menu is hidden only in direct mode; normal mode, or any other value such as -1
        // after a reset, shows it.
        if (StatusCodes.failedCode != ORDER_MODE_DIRECT) {
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setImageResource(R.mipmap.icon_more);
        } else {
            ivMore.setVisibility(View.GONE);
        }

    }

    protected void updateDutyNotice() {
        // When the driver is off duty, the notice is shown and the whole bottom layout, including
        // the sliding status button, is hidden.
        if (dutyApi.isOnDuty()) {
            dutyNoticeTextview.setVisibility(View.INVISIBLE);
        } else {
            dutyNoticeTextview.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    protected void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    @SuppressLint("CommitTransaction")
    protected void initFragment() {
        // replace swaps out any fragment already in the container, so calling this again would not
        // stack a second order fragment.
        fragmentTransaction = fragmentManager.beginTransaction();
        orderFragment = new OrderFlowFragment();
        fragmentTransaction.replace(R.id.order_flow_fragment, orderFragment);
        fragmentTransaction.commit();
    }

    protected void loadOrder() {
        // The response comes back through ShowQueryCallback, which ends in onOrderLoaded.
        // onOrderSwitched calls this again to reload after the order id changes.
        orderApi.getShow(orderId).async(new ShowQueryCallback(this, this));
    }

    private void initRoutes() {
        routeAdapter = new RouteAdapter(this);
        routeItems = new ArrayList<>();
        String[] routes = getResources().getStringArray(R.array.routes_plan);
        // Turns the string array into options with one-based ids; for example, a three-item array
        // gives ids 1, 2 and 3.
        for (int i = 0; i < routes.length; i++) {
            RouteOption option = new RouteOption(i + 1, routes[i]);
            routeItems.add(option);
        }
    }



    void onOrderLoaded(DriverService.ShowResponse response) {//根据网络请求的订单信息，给出合理的 UI 呈现。
        orderInfo = response.getResult().getOrderInfo();
        tripExtension = response.getResult().getTripExtension();
        orderStatus = orderInfo.getOrderStatus();

        // A cancelled or finished order closes the screen at once, before any map or fragment
        // work.
        if (ServiceStatus.isOrderStatusCancel(orderStatus)) {//订单已取消
            ToastUtils.showShort("订单" + orderId + "已经被取消");
            ActivityNavigator.finishActivity(this);
            return;
        } else if (ServiceStatus.isServiceComlete(orderStatus)) {//服务已完成
            ToastUtils.showShort("订单" + orderId + "已经服务完成");
            ActivityNavigator.finishActivity(this);
            return;
        }
        // The order box is shown only for orders that are still active.
        rlOrderFlowBox.setVisibility(View.VISIBLE);


        com.weltario.log.Logger.info("passanger Id", "" + orderInfo.getImPassengerId());
        refreshOrderUi();
        // refreshOrderUi has just cleared poiItem, so here the route-plan button depends only on
        // whether the order has a destination address.
        if ((TextUtils.isEmpty(orderInfo.getToAddress()) && poiItem == null )) {
            ivRoutesPlan.setVisibility(View.GONE);
        }else {
            ivRoutesPlan.setVisibility(View.VISIBLE);
        }

        // Only statuses from depart through payment-submit are pushed to locationApi as the
        // current order, with its status and service type.
        if (orderStatus >= ServiceStatus.SERVICE_STATUS_DEPART.getCode()
                && orderStatus <= ServiceStatus.SERVICE_STATUS_PAYMENT_SUBMIT.getCode()) {
            updateOrderStatus(orderId, orderStatus, orderInfo.getServiceType());
        }

        if (orderInfo.getChannelId()==1){
            navigateModel=1;
        }

    }

    protected void updateStatusButton() {
        // Each status sets the button text for its next action. A status that matches none of
        // these checks leaves the previous text unchanged.
        if (ServiceStatus.isServiceStatusPickUpOrder(orderStatus) || ServiceStatus.isServiceStatusPlaceOrder(orderStatus)) {
            changeStatusButton.setText("车辆出发");
        }
        if (ServiceStatus.isServiceStatusDepart(orderStatus)) {
            changeStatusButton.setText("车辆到达");
        }
        if (ServiceStatus.isServiceStatusArrive(orderStatus)) {
            changeStatusButton.setText("开始服务");
        }
        if (ServiceStatus.isServiceStatusInService(orderStatus)) {
            changeStatusButton.setText("结束服务");
        }
    }

    /**
     * Clears the map, works out the waypoints, draws the markers and starts an async drive-route
     * search from the current location to endLatLonPoint. It returns early, leaving the map empty,
     * if the end point or the current location is null.
     */
    void drawRoute(LatLonPoint endLatLonPoint) {

        List<LatLonPoint> wayPointList = new ArrayList<>();
        map.clear();
        wayPointList.clear();
        // This local strategy goes to the search on every call, while the field of the same name
        // is updated only in the arrive and in-service branch.
        Integer strategy = tripExtension.getStrategy();
        if (endLatLonPoint == null) {
            Logger.error("endLatLonPoint is null");
            return;
        }
        destPoint = endLatLonPoint;

        AMapLocation cl = locationApi.getLocation();
        if (cl == null) {
            Logger.error("location is null");
            return;
        }

        // Waypoints apply only when the status is arrive or in-service and the navigate mode is -1
        // or 5. Every other path sets both the local list and the field to null, so the search
        // runs without waypoints.
        if (!routeSearchStarted) {
//                路过点处理
            if (ServiceStatus.isServiceStatusInService(orderStatus) || ServiceStatus.isServiceStatusArrive(orderStatus)) {//车辆到达或服务中，按路线策略规划
                this.strategy = strategy;
                if (StatusCodes.currentNavigateModel == -1 || StatusCodes.currentNavigateModel == 5) {

                    String wayPoints = tripExtension.getWayPoints();
                    // Expects a JSON array of objects with latitude and longitude strings, for
                    // example [{"latitude":"30.1","longitude":"120.2"}]. Each entry becomes a
                    // LatLonPoint for the search and a LatLng in the field.
                    List<Map<String, String>> wayPointsList = GsonUtil.fromJson(wayPoints, new LocationListTypeToken(this).getType());

                    if (wayPointsList != null && wayPointsList.size() > 0) {
                        if (this.wayPoints == null) {
                            this.wayPoints = new ArrayList<>();
                        } else {
                            this.wayPoints.clear();
                        }
                        //                        预存过路点
                        for (int j = 0; j < wayPointsList.size(); j++) {
                            wayPointList.add(new LatLonPoint(Double.valueOf(wayPointsList.get(j).get("latitude")), Double.valueOf(wayPointsList.get(j).get("longitude"))));
                            LatLng latLng = new LatLng(Double.valueOf(wayPointsList.get(j).get("latitude")), Double.valueOf(wayPointsList.get(j).get("longitude")));
                            this.wayPoints.add(latLng);
                        }
                    } else {
                        this.wayPoints = null;
                        wayPointList = null;
                    }
                } else {
                    wayPoints = null;
                    wayPointList = null;
                }
            } else {
                wayPoints = null;
                wayPointList = null;
            }
        }


        final LatLonPoint startLatLonPoint = new LatLonPoint(cl.getLatitude(), cl.getLongitude());
        // The end marker always sits on the order's own target, which can differ from
        // endLatLonPoint when a POI or a tapped marker is the route end.
        final LatLonPoint navEndLatLonPoint = getNavigationTarget();
        drawMarkers(startLatLonPoint, navEndLatLonPoint, wayPointList);

        searchDriveRouteWithWaypoints(startLatLonPoint, endLatLonPoint, orderInfo.getChannelId(), wayPointList, strategy);
    }

    /**
     * 获得服务订单导航目的地
     */
    final LatLonPoint getNavigationTarget() {
        LatLonPoint destLatLonPoint;
        // Before pickup is done, the target is the pickup point. After arrival and during service,
        // it is the drop-off point, or null when the order has no to-latitude; any other status
        // gives null, which makes drawRoute return early.
        if (ServiceStatus.isServiceStatusDepart(orderStatus) || ServiceStatus.isServiceStatusPickUpOrder(orderStatus)) {//车辆出发，导航到上车点
            destLatLonPoint = new LatLonPoint(Double.valueOf(orderInfo.getFromLatitude()), Double.valueOf(orderInfo.getFromLongitude()));
        } else if (ServiceStatus.isServiceStatusArrive(orderStatus) || ServiceStatus.isServiceStatusInService(orderStatus)) {//车辆到达 or 服务中，导航到目的地

            if (TextUtils.isEmpty(orderInfo.getToLatitude())) {
                destLatLonPoint = null;
            } else {
                destLatLonPoint = new LatLonPoint(Double.valueOf(orderInfo.getToLatitude()), Double.valueOf(orderInfo.getToLongitude()));
            }
        } else {
            destLatLonPoint = null;
        }
        return destLatLonPoint;
    }

    private void drawMarkers(LatLonPoint startLatLonPoint, LatLonPoint endLatLonPoint, List<LatLonPoint> wayPoint) {//绘制地图上的标记
        // The current-location marker is added as not clickable, so only the destination, POI and
        // waypoint markers can trigger onMarkerClick.
        addMarker(startLatLonPoint, false, R.mipmap.icon_location);
        if (endLatLonPoint != null) {
            // The icon depends on the status: the drop-off icon after arrival or during service,
            // and the pickup icon before that.
            addMarker(endLatLonPoint, true, ServiceStatus.isServiceStatusArrive(orderStatus) || ServiceStatus.isServiceStatusInService(orderStatus)
                    ? R.mipmap.icon_off_address : R.mipmap.icon_on_address);
        }
        if (poiItem != null ){
            addMarker(poiItem.getLatLonPoint(), true, R.mipmap.icon_poi);
        }

        // Waypoint markers are drawn only after arrival or during service, matching the status in
        // which drawRoute loads them.
        if (ServiceStatus.isServiceStatusInService(orderStatus) || ServiceStatus.isServiceStatusArrive(orderStatus)) {
            if(wayPoint!=null&&wayPoint.size()>0){
                for (int i=0;i<wayPoint.size();i++){//循环绘制路过点
                    addMarker(wayPoint.get(i),true, R.mipmap.icon_tujingdian);
                }
            }
        }

    }

    private void addMarker(LatLonPoint latLonPoint, boolean isClickable, int iconId) {
        Marker marker = map.addMarker(new MarkerOptions()
                .position(CoordinateConverter.toLatLng(latLonPoint)).icon(BitmapDescriptorFactory.fromResource(iconId)));
        marker.setClickable(isClickable);
        // The "custom" tag is what onMarkerClick checks before re-routing to a marker.
        marker.setObject("custom");
    }


    /**
     * In the place-order status the tap only records the touch position. In every later status,
     * any queued audio for this order is cancelled first, then the request for the next step is
     * sent.
     */
    protected void handleStatusTap(MotionEvent e) {
        if (ServiceStatus.isServiceStatusPlaceOrder(orderStatus)) {
            reportScreenPoint((int) e.getRawX(), (int) e.getRawY());
        } else {
            MediaQueuePlayer.getInstance().cancelOrder(orderId);
            if (ServiceStatus.isServiceStatusPickUpOrder(orderStatus)) {
                pickUpOrder();
            } else if (ServiceStatus.isServiceStatusDepart(orderStatus)) {
                departOrder();
            } else if (ServiceStatus.isServiceStatusArrive(orderStatus)) {
                // Starting service needs the recording permission. If it is denied, only an info
                // dialog appears and the start request is not sent.
                int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
                    builder.setTitle(R.string.info);
                    builder.setMessage(getString(R.string.permissions_missed, "录音"));
                    builder.setPositiveButton(R.string.ok);
                    builder.setOnClickListener(new EmptyDialogClickListener(this));
                    builder.setCancelable(false);
                    builder.create().show();
                } else {
                    arriveOrder();
                }

            } else if (ServiceStatus.isServiceStatusInService(orderStatus)) {
                completeService();
            }
        }
    }

    /**
     * Sends the tap position and the local time, formatted like 2024-01-31 08:05:09, with the
     * order-taken record; OrderDeclineCallback handles the reply.
     */
    private void reportScreenPoint(int x, int y) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String createTime = sdf.format(new Date(System.currentTimeMillis()));
        String clickPointsJson = buildScreenInfoJson(x, y);
        orderApi.getOrderTakenRecord(orderId,createTime,clickPointsJson).async(new OrderDeclineCallback(this,this));

    }

    /**
     * Serializes the two coordinates into JSON through GrapOrderScreenInfo; for example, a tap at
     * 120,640 stores screenX 120 and screenY 640.
     */
    private String buildScreenInfoJson(int x, int y) {
        GrapOrderScreenInfo screenInfo = new GrapOrderScreenInfo();
        screenInfo.setScreenX(x);
        screenInfo.setScreenY(y);
        return GsonUtil.toJson(screenInfo);
    }

    protected void checkOrder() {
        orderApi.getTaken(orderId).async(new OrderAcceptCallback(this));
    }

    /**
     * Records the order on locationApi, where drawRoute and resetMarker also read the current
     * location.
     */
    void updateOrderStatus(String orderId, int orderStatus, int serviceType) {
        OrderInfo info = new OrderInfo();
        info.setOrderId(orderId);
        info.setStatus(orderStatus);
        info.setServiceType(serviceType);
        locationApi.setOrderInfo(info);
    }

    /**
     * Each of these three methods sends the request for the step after the current status: pickup
     * sends getCar, depart sends arrive, and arrive sends start. Each reply goes to its own
     * callback, which receives this activity.
     */
    protected void pickUpOrder() {
        locationApi.getCar(orderId).async(new CarInfoCallback(this, this));
    }

    protected void departOrder() {
        locationApi.arrive(orderId, orderInfo.getChannelId()).async(new ArriveCallback(this, this));
    }

    protected void arriveOrder() {
        locationApi.start(orderId, orderInfo.getChannelId()).async(new FlowStartCallback(this, this));
    }

    /**
     * Stopping the recorder and posting the audio event happen here. The complete request itself
     * is sent only when the upload receiver later reports that all points are uploaded.
     */
    protected void completeService() {//完成服务
        Log.d("AudioRecorder", "completeService over");

        UploadLocationsUtils.notifyOrderUploaded(getApplicationContext(), orderId);
        audioRecorder.stopRecording();
        audioRecorder.releaseRecorder();
        EventBus.getDefault().post(new OrderAudioEvent(orderId));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {//规划路线结束的回调  这里就是给地图绘制，标识的动作
        super.onDriveRouteSearched(result, errorCode);
        // On success with at least one path, the first path is drawn with traffic colours and the
        // camera zooms to fit it. The overlay's end marker is hidden because drawMarkers has
        // already placed the end marker.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                lastDriveRoute = result;
                DrivePath drivePath = lastDriveRoute.getPaths().get(0);//获取路径返回的结果

                TrafficRouteOverlay overlay = new TrafficRouteOverlay(
                        this, map, drivePath,
                        lastDriveRoute.getStartPos(),
                        lastDriveRoute.getTargetPos(),
                        null);
                overlay.setEndMarkerHidden(true);
                overlay.setUseDefaultIcon(true);
                overlay.addToMap();
                overlay.recycleBitmaps();
                overlay.zoomToSpan();
            }
            // Clears the retry flag after any successful search, even one that returned no path.
            routeSearching.compareAndSet(true, false);
        } else {
            // Only the first failure in a row starts a retry, and the retry uses the same
            // end-point rule as the other redraws. Every failure, including the failed retry, is
            // logged and reported to analytics.
            if (routeSearching.compareAndSet(false, true)) {//失败后只重新规划一次
                drawRoute(poiItem == null ? getNavigationTarget() : poiItem.getLatLonPoint());
            }
            Logger.debug("gaodeNavi-OrderFlowActivity - onDriveRouteSearched" + errorCode);
            MobclickAgent.onEvent(this, "route_searched", OrderReportParams.buildResultParams(errorCode, orderId));
        }
    }

    /**
     * clearPoi runs before drawRoute, so each refresh routes to the order's own target and not to
     * an earlier POI pick.
     */
    protected void refreshOrderUi() {
        updateMoreButton();
        clearPoi();
        orderFragment.bindOrder(orderInfo, orderStatus);
        updateCarIcon();
        drawRoute(getNavigationTarget());
        updateStatusButton();
        updatePoiSearchVisibility();
    }

    private void updateCarIcon() {
        // Follow-without-centering is used for pickup and arrive, and full follow while driving,
        // that is, depart and in-service.
        if (ServiceStatus.isServiceStatusPickUpOrder(orderStatus) || ServiceStatus.isServiceStatusArrive(orderStatus)) {//接驾完成，车辆到达
            setLocationStyle(R.mipmap.icon_car, MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        } else if (ServiceStatus.isServiceStatusDepart(orderStatus) || ServiceStatus.isServiceStatusInService(orderStatus)) {//车辆出发，服务中
            setLocationStyle(R.mipmap.icon_car, MyLocationStyle.LOCATION_TYPE_FOLLOW);
        }
    }

    private void clearPoi() {
        poiItem = null;
    }


    private void updatePoiSearchVisibility() {

        // POI search is offered only when the trip has no waypoints, and then only while driving
        // to pickup or during service.
        String wayPoints = tripExtension.getWayPoints();

        List<Map<String, String>> wayPointsList = GsonUtil.fromJson(wayPoints, new FlowStatusTypeToken(this).getType());
        if (wayPointsList != null && wayPointsList.size() > 0) {
            poiSearchImageview.setVisibility(View.GONE);
        } else {
            if (ServiceStatus.isServiceStatusDepart(orderStatus) || ServiceStatus.isServiceStatusInService(orderStatus)) {
                poiSearchImageview.setVisibility(View.VISIBLE);
            } else {
                poiSearchImageview.setVisibility(View.GONE);
            }
        }


    }

    @OnClick(R.id.poi_search_imageview)
    protected void doPoiSearch() {
        // On Android 6 and later, the app must be allowed to write system settings first. Without
        // that, the settings page opens and the POI search does not start until the button is
        // tapped again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.System.canWrite(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 0);
            return;
        }
        PoiSearchActivity.start(this, POI_SEARCH_REQUEST_CODE);

    }


    @OnClick(R.id.iv_routes_plan)//导航模式的更换
    protected void doRoutesPlan() {
        // The dialog lets the driver pick a route option. Its confirm handling is done in
        // WheelConfirmClickListener.
        showRoutesDialog();
    }
    //设置路况情况的显示
    @OnClick(R.id.traffic_imageview)
    protected void setTrafficEnabled() {
        // Each tap flips the traffic layer, then updates the icon and the toast to match.
        trafficEnabled = !trafficEnabled;
        map.setTrafficEnabled(trafficEnabled);
        trafficImageview.setImageResource(trafficEnabled ? R.mipmap.icon_traffic_s : R.mipmap.icon_traffic);
        ToastUtils.showShort(trafficEnabled ? "路况已打开" : "路况已关闭");
    }



    @OnClick(R.id.reset_imageview)
    protected void resetMarker() {
        // Moves the camera to the last known location without changing the zoom; with no location,
        // it only shows an error toast.
        AMapLocation location = locationApi.getLocation();
        if (location != null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            ToastUtils.showShort("已复位");
        } else {
            ToastUtils.showShort("定位异常");
        }
    }

    /**
     * 自定义marker点击事件，重新规划到所点标记的路线
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Re-routing happens only while a POI is chosen and the marker carries the "custom" tag.
        // The method always returns true, so the click counts as handled either way.
        if(poiItem!=null&& TextUtils.equals("custom",marker.getObject().toString())){
            LatLng latLng  = marker.getPosition();
            drawRoute(new LatLonPoint(latLng.latitude,latLng.longitude));
        }
        return true;
    }

    @com.squareup.otto.Subscribe
    public void onOrderCanceledPush(OrderCanceledPushMsg msg) {//订单取消的推送
        Logger.info("receive cancel order push msg");
        // Only push type 12 for this order acts. It removes the related panel, clears the current
        // order on locationApi and closes the screen.
        if (msg.getType() == 12 && TextUtils.equals(msg.getCustomParams().getOrderId(), orderId)) {//收到订单的取消通知
            EventBus.getDefault().post(new DelPanelEvent(PanelType.TYPE_1400));
            locationApi.setOrderInfo(null);//清空现在的订单
            ActivityNavigator.finishActivity(this);
        }
    }

    @Override
    public void onLocationUpdated(AMapLocation location) {
        super.onLocationUpdated(location);
    }


    @Override
    public void onTitleBarBackIconClick() {
        // Opened from the IM tag, back only closes the screen. Otherwise MainActivity opens on tab
        // 1 for normal mode or tab 2 for direct mode, or on neither when failedCode holds another
        // value, and any running invalid-order countdown is reset before closing.
        if (!TextUtils.isEmpty(tagIntent) && tagIntent.equals("TAG_INTENT_IM")) {
            ActivityNavigator.finishActivity(this);
        }else {
            if (StatusCodes.failedCode == ORDER_MODE_NORMAL) {
                MainActivity.startWithTab(this, 1);

            } else if (StatusCodes.failedCode == ORDER_MODE_DIRECT) {
                MainActivity.startWithTab(this, 2);
            }
            if (orderInvalidCountDown.isCounting())
                orderInvalidCountDown.resetToIdle();
            ActivityNavigator.finishActivity(this);
        }
    }




    @Override
    public void onTouch(MotionEvent motionEvent) {
        // A map touch switches to following the car without re-centering, so the user's panning is
        // not undone by the next location update.
        setLocationStyle(R.mipmap.icon_car, MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
    }

    @Override
    public void onDestroy() {
        // Puts both shared StatusCodes flags back to -1 so a later screen does not see this
        // screen's mode, then unregisters the receiver added in onCreate.
        resetBroadcastFlags();
        unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //返回键与标题栏返回按钮处理一致
            case KeyEvent.KEYCODE_BACK:
                // The back key behaves the same as the title-bar back icon.
                onTitleBarBackIconClick();
                return false;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_flow;
    }



    public LatLonPoint getDestPoint() {
        return destPoint;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    public Integer getStrategy() {
        return strategy;
    }

    @com.squareup.otto.Subscribe
    public void onOrderSwitched(OrderRemovedEvent event) {
        // Switches the screen to the order id carried by the event. It hides the invalid-order
        // hint, marks the screen as direct mode and reloads; if this app's task is not on top, it
        // is brought to the front.
        orderId = event.getOrderId();
        titleBarText.setText("订单" + orderId);
        if (orderInvalidCountDown.isCounting())
            orderInvalidCountDown.resetToIdle();
        orderInvalidLayout.setVisibility(View.GONE);
        StatusCodes.failedCode = ORDER_MODE_DIRECT;
        loadOrder();
        if (!isAppInForeground()) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        }
    }


    @com.squareup.otto.Subscribe
    public void onNewOrderInvalid(NewOrderInvalidEvent event) {
        // Only an event for the order on screen shows the hint; orderId must be non-null here.
        if (orderId.equals(event.getOrderid())) {
            EventBus.getDefault().post(new DelPanelEvent(PanelType.TYPE_1400));
            showInvalidHint(event.getContent());
        }
    }

    @com.squareup.otto.Subscribe
    public void onRouteModeUpdated(UserUpdateRouteEvent event) {
        // Stores the new mode both locally, for the wheel selection, and in StatusCodes, which
        // drawRoute checks to decide whether to use waypoints; the route is then redrawn.
        navigateModel = StatusCodes.currentNavigateModel = event.getNavigate_model();

        drawRoute(poiItem == null ? getNavigationTarget() : poiItem.getLatLonPoint());
    }

    /**
     * Shows the reason text, or an empty string for null, with a countdown that starts at 3 and
     * shows labels such as 3s, 2s, 1s; CountDownFinishListener handles the end.
     */
    private void showInvalidHint(String content) {
        tvOrderStatusHint.setText(content == null ? "" : content);
        orderInvalidLayout.setVisibility(View.VISIBLE);
        orderInvalidCountDown.setStartCount(3);
        orderInvalidCountDown.setIdleText("3s");
        orderInvalidCountDown.setCountdownFormat("%ds");
        orderInvalidCountDown.setOnFinishListener(new CountDownFinishListener(this));
        orderInvalidCountDown.startCountdown();
    }

    private void resetBroadcastFlags() {
        StatusCodes.unknownCode = -1;
        StatusCodes.failedCode = -1;
    }

    final void requestCancelOrder() {
        // The request body is built as text; for example, order id A12 gives {"orderId":"A12"}.
        // ReassignmentApplyCallback handles the reply.
        orderApi.applyChange(1, "{\"orderId\":\"" + orderId + "\"}", "").async(new ReassignmentApplyCallback(this, this));
    }


    @OnClick(R.id.title_bar_right_icon)
    public void showMore() {
        // The popup is focusable and dismisses on an outside touch; the transparent background
        // drawable is set alongside setOutsideTouchable.
        View contentView = LayoutInflater.from(this).inflate(R.layout.ppw_more_menu_order, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);//ppw点击外部隐藏

        View tvWaitRules = contentView.findViewById(R.id.tv_wait_rules);
        tvWaitRules.setOnClickListener(new WaitRulesClickListener(this, popupWindow));

        //申请改派功能禁用，直接隐藏
        View applyReassignmentLine = contentView.findViewById(R.id.apply_reassignment_line);
        TextView tvApplyReassignment = (TextView) contentView.findViewById(R.id.tv_apply_reassignment);
        applyReassignmentLine.setVisibility(View.GONE);
        tvApplyReassignment.setVisibility(View.GONE);
        // Both branches hide the same two views, so the reassignment entry stays hidden whatever
        // applyChange and the status are.
        if (orderInfo.getApplyChange() == 1 && (!ServiceStatus.isServiceStatusPickUpOrder(orderStatus)
                && !ServiceStatus.isServiceStatusDepart(orderStatus) && !ServiceStatus.isServiceStatusArrive(orderStatus))) {
            applyReassignmentLine.setVisibility(View.GONE);
            tvApplyReassignment.setVisibility(View.GONE);
        } else {
            applyReassignmentLine.setVisibility(View.GONE);
            tvApplyReassignment.setVisibility(View.GONE);
        }
        tvApplyReassignment.setOnClickListener(new PopupCloseClickListener(this, popupWindow));

        popupWindow.setAnimationStyle(R.style.anim_ppw);
        // Drops the menu below the more icon, shifted 100dp to the left and 1dp up.
        popupWindow.showAsDropDown(ivMore, -DisplayUtil.dp2px(100), DisplayUtil.dp2px(-1));

    }


    public class MyUploadLocationBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A true data extra means the points are uploaded and the order can be completed;
            // false keeps the order in service and shows a wait message.
            if (intent.getBooleanExtra("data",false)){
                final OrderRetryTask task = new OrderRetryTask();
                new Thread(task).start();
            }else {
                ToastUtils.showShort("当前不能结束服务，请等待剩余点位上传完毕");
            }

        }
    }

    /**
     * Sends the complete request for the current order and channel, and its reply goes to
     * CompleteCallback with this task and the activity.
     */
    public class OrderRetryTask implements Runnable {
        final OrderFlowActivity activity = OrderFlowActivity.this;

        @Override
        public void run() {
            locationApi.complete(orderId, orderInfo.getChannelId()).async(new CompleteCallback(this,OrderFlowActivity.this));
        }
    }

    private void showRoutesDialog() {
        // The content view is set after show(), so this layout replaces the alert dialog's own
        // content, pinned full-width at the bottom.
        Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialogWindow.setContentView(R.layout.dialog_choose_route);
        dialogWindow.setLayout(DisplayUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        WheelView wheelView = dialogWindow.findViewById(R.id.wheel_view);
        setupRouteWheel(wheelView);
        Button btnCancel = dialogWindow.findViewById(R.id.btn_cancel_route);
        Button btnConfirm = dialogWindow.findViewById(R.id.btn_confirm_route);
        btnCancel.setOnClickListener(new DialogDismissClickListener(this, dialog));
        btnConfirm.setOnClickListener(new WheelConfirmClickListener(this, wheelView, dialog));
    }

    private void setupRouteWheel(WheelView wheelView) {
        wheelView.setWheelAdapter(routeAdapter);
        wheelView.setWheelData(routeItems);

        // Wheel positions are zero-based and option ids start at 1, so mode 5 selects position 4;
        // a mode of 0 or less leaves the default selection.
        if (navigateModel>0){
            wheelView.setSelection(navigateModel-1);
        }
        WheelView.WheelViewStyle theme = new WheelView.WheelViewStyle();
        theme.selectedTextColor = ContextCompat.getColor(this, R.color.color_black_333333);
        theme.textColor = ContextCompat.getColor(this, R.color.color_black_999999);
        theme.textSize = 20;
        theme.backgroundColor = ContextCompat.getColor(this, R.color.transparent);
        theme.selectedTextZoom = 1.0F;
        wheelView.setStyle(theme);
    }

    private boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the top task; the app counts as in the foreground when that task's top
        // activity belongs to this package.
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
        if (runningTaskInfoList == null || runningTaskInfoList.isEmpty())
            return false;
        ComponentName componentName = runningTaskInfoList.get(0).topActivity;
        if (componentName.getPackageName().equals(getPackageName())) {
            return true;
        }
        return false;
    }
}
