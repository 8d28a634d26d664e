/*
 * Shows one carpool route, picked by the routeId extra that start puts on the intent. onCreate
 * checks location permission and reads the id, then requests the route detail asynchronously and
 * sets up the WeChat API. bindRouteDetail renders the routeDetail field into the address, seat,
 * price, time and note views. It shows or hides the map, bottom bar and share button by status and
 * draws markers plus a driving route from the current location. startService, endService and
 * cancelRoute send action codes 2, 3 and 4 through operateRoute, each needing a location fix.
 * Sharing goes to a WeChat mini program card or a QR code fetched from the server.
 */
package com.quavivia.driver.module.carsharing.details;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltario.ToastUtils;
import com.weltario.log.Logger;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.MapActivity;
import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.RouteApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.http.ApiClient;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.module.carsharing.event.ShareResultEvent;
import com.quavivia.driver.module.carsharing.view.ConfirmDialog;
import com.quavivia.driver.module.carsharing.view.QrCodeDialog;
import com.quavivia.driver.permission.PermissionChecker;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.BankCardFormatter;
import com.quavivia.driver.util.DateUtil;
import com.quavivia.driver.util.DisplayUtil;
import com.quavivia.driver.util.ImageUtil;
import com.quavivia.driver.util.SnackbarUtil;
import com.quavivia.driver.util.map.CoordinateConverter;
import com.quavivia.driver.util.map.TrafficRouteOverlay;
import com.quavivia.driver.widget.SlidingButton;

import java.util.HashMap;

public class RouteDetailsActivity extends MapActivity implements AMap.OnMapTouchListener {
    /**
     * These ids go to onCreateDialog, where each one selects one of its two alert dialogs.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 101;
    private static final int REQUEST_CONFIRM_CANCEL = 102;

    @BindView(R.id.tv_reserved_seats)
        TextView tvReservedSeats;
    @BindView(R.id.tv_total_seats)
        TextView tvTotalSeats;
    @BindView(R.id.tv_seat_price)
        TextView tvSeatPrice;
    @BindView(R.id.tv_from_address)
        TextView tvFromAddress;
    @BindView(R.id.tv_to_address)
        TextView tvToAddress;
    @BindView(R.id.tv_route_start_time)
        TextView tvStartTime;
    @BindView(R.id.tv_route_note)
        TextView tvRouteNote;
    @BindView(R.id.ll_route_details_info)
        LinearLayout llDetailsInfo;
    @BindView(R.id.ll_route_details_box)
        LinearLayout llRouteDetails;
    @BindView(R.id.btn_route_share)
        Button btnShare;
    @BindView(R.id.rl_route_details_box)
        RelativeLayout RlRouteMap;
    @BindView(R.id.ll_passenger_info)
        LinearLayout llPassengerInfo;
    @BindView(R.id.duty_notice_textview)
        protected TextView dutyNoticeTextview;
    @BindView(R.id.title_bar_right_icon)
        protected ImageView ivMore;
    @BindView(R.id.title_bar_text)
        protected TextView titleBarText;
    @BindView(R.id.bottom_layout)
        protected RelativeLayout bottomLayout;
    @BindView(R.id.change_status_button)
        protected SlidingButton changeStatusButton;
    @BindView(R.id.ll_route_note)
        LinearLayout llRouteNote;
    @BindView(R.id.route_note_line)
        View routeNoteLine;
    @BindView(R.id.ll_passenger_empty)
        LinearLayout llPassengerEmpty;
    @BindView(R.id.remark_arrow_imageview)
        protected ImageView remarkArrowImageview;
    @BindView(R.id.remark_button)
        LinearLayout rlRemarkInfo;

    @BindView(R.id.traffic_imageview)
        protected ImageView trafficImageview;

    @BindView(R.id.rv_passenger_info)
        RecyclerView rvPassengerInfo;


    /**
     * If either permission is denied, the permission screen is opened for both of them.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};


    public static void start(Activity activity, String routeId) {
        ActivityNavigator.from(activity)
                .putExtra("routeId", routeId)
                .to(RouteDetailsActivity.class)
                .start();
    }

    /**
     * Both APIs are looked up once when the activity instance is built. routeService also supplies
     * the location fix that every route operation, the marker drawing and the reset button read.
     */
    protected UserApi dutyStore = ApiRegistry.getApi(UserApi.class);
    protected RouteApi routeService = ApiRegistry.getApi(RouteApi.class);
    private String routeId;
    private boolean trafficEnabled;
    /**
     * Stays null until the detail request's callback fills it. bindRouteDetail and shareToWeChat
     * read it without a null check, so they must run after it is set.
     */
    public DriverService.RouteDetailResponse.Result.RouteDetailInfo routeDetail;
    /**
     * Copied from routeDetail at the start of bindRouteDetail. Every status-dependent method reads
     * this copy, so a new detail takes effect only after bindRouteDetail runs again.
     */
    int routeStatus;
    IWXAPI wxApi;
    String routePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // checkLocationPermission also reads routeId from the intent. It must therefore run before
        // requestRouteDetail, which would otherwise request with a null id.
        checkLocationPermission();
        requestRouteDetail();
        initWeChat();
    }

    private PermissionChecker permissionHelper;

    private void checkLocationPermission() {
        permissionHelper = new PermissionChecker(this);
        // Location tracking starts here only when both permissions are already granted. Otherwise
        // a snackbar explains the need and PermissionActivity is opened.
        if (permissionHelper.isAnyPermissionDenied(LOCATION_PERMISSIONS)) {
            SnackbarUtil.showSnackbar(this, findViewById(android.R.id.content),
                    "位置权限说明：", "用于获取当前位置信息");
            PermissionActivity.start(this, 0, LOCATION_PERMISSIONS);
        } else {
            LocationManager2.getInstance().start();
        }

        routeId = getIntent().getStringExtra("routeId");
        titleBarText.setText("订单" + routeId);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The slide button's listener gets this activity so that slides can reach the route
        // actions.
        changeStatusButton.setSlideListener(new RouteTouchListener(this));

        // Map touches are routed to onTouch, which loosens the camera's follow mode.
        map.setOnMapTouchListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_details;
    }

    /**
     * RouteDetailCallback receives the reply off this call. The method is package-visible and
     * final, so it can be called again to refresh the screen.
     */
    final void requestRouteDetail() {
        routeService.getRouteDetail(routeId)
                .async(new RouteDetailCallback(this, this));
    }

    private void initWeChat() {
        // The app is registered under the same id it was created with, and shareToWeChat sends
        // through this wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, ImageUtil.WECHAT_APP_ID);
        wxApi.registerApp(ImageUtil.WECHAT_APP_ID);
    }

    /**
     * Builds a mini-program card whose path carries routeId as the route_id query parameter. The
     * card is titled with the route's share note and uses bg_mini_pograms as the thumbnail. It is
     * sent to a single chat, the WXSceneSession scene.
     */
    final void shareToWeChat() {
        WXMiniProgramObject wxminiProgram = new WXMiniProgramObject();
        wxminiProgram.webpageUrl = "http://www.carpool.example/";
        wxminiProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        wxminiProgram.userName = "MINI_PROGRAM_USER_NAME";
        wxminiProgram.path = "/pages/lineDetail/lineDetail?route_id=" + routeId;
        WXMediaMessage msg = new WXMediaMessage(wxminiProgram);
        msg.title = routeDetail.getShareNote();
        msg.description = "快跟我一起加入拼车行程吧~";
        Bitmap thumb = loadThumbnail(getResources(), R.mipmap.bg_mini_pograms);

        msg.thumbData = ImageUtil.bitmapToBytes(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ImageUtil.appendTimestamp("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * openRawResource fills value with the resource's own density. Decoding with that density as
     * the target keeps the bitmap at the pixel size of its density bucket instead of scaling it to
     * the screen.
     */
    private Bitmap loadThumbnail(Resources resources, int resourceId) {
        TypedValue value = new TypedValue();
        resources.openRawResource(resourceId, value);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;

        return BitmapFactory.decodeResource(resources, resourceId, opts);
    }

    final void bindRouteDetail() {
        routeStatus = routeDetail.getRouteStatus();

        llRouteDetails.setVisibility(View.VISIBLE);

        // 已结束 或已取消 不显示 地图相关
        if (RouteServiceStatus.isServiceStatusEndTheService(routeStatus) || RouteServiceStatus.isServiceStatusCancel(routeStatus)) {
            RlRouteMap.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
        } else {
            RlRouteMap.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.VISIBLE);

            // The car marker and route are drawn only for live routes, and drawRouteMarkers clears
            // the map before drawing.
            updateCarMarker();
            drawRouteMarkers();
        }

        // This runs after the visibility branch above because, when off duty, it hides
        // bottomLayout again and overrides the VISIBLE set there.
        updateDutyNotice();
        updateStatusButton();

        // 更多按钮
        if (routeStatus == 1) {
            setMoreVisible(true);
        } else {
            setMoreVisible(false);
        }

        tvFromAddress.setText(routeDetail.getStartLocation());
        tvToAddress.setText(routeDetail.getEndLocation());
        tvSeatPrice.setText(BankCardFormatter.format(routeDetail.getPrice()));
        tvReservedSeats.setText(String.valueOf(routeDetail.getReservedSeats()));
        tvTotalSeats.setText(String.valueOf(routeDetail.getSeats()));
        tvStartTime.setText(DateUtil.formatDateString(routeDetail.getStartTime()));

        // route_note
        if (!TextUtils.isEmpty(routeDetail.getNote())) {
            llRouteNote.setVisibility(View.VISIBLE);
            tvRouteNote.setText(routeDetail.getNote());
            routeNoteLine.setVisibility(View.VISIBLE);
        } else {
            llRouteNote.setVisibility(View.GONE);
            routeNoteLine.setVisibility(View.GONE);
        }

        // The passenger list update is posted to llDetailsInfo, so it runs on a later turn of the
        // UI thread's queue, after this method has returned.
        llDetailsInfo.post(new PassengerListUpdater(this));
    }

    /**
     * Shows a counted dialog with -1, then fetches the QR code for route_id from
     * car_pool/erweima/get. WechatQrCallback handles the reply.
     */
    final void requestQrCode() {
        showCountedDialog(-1);
        HashMap<String, String> params = new HashMap<>();
        params.put("route_id", routeId);
        ApiClient.getInstance(this).requestGet("car_pool/erweima/get", params, new WechatQrCallback(this));
    }

    /**
     * Only the not-started and in-service statuses set a label. Any other status leaves the
     * button's previous text in place.
     */
    protected void updateStatusButton() {
        if (RouteServiceStatus.isServiceStatusNotStart(routeStatus)) {
            changeStatusButton.setText("开始服务");
        }
        if (RouteServiceStatus.isServiceStatusInService(routeStatus)) {
            changeStatusButton.setText("结束服务");
        }
    }

    private void startService() {
        // Step 2 starts the service. With no location fix yet nothing is sent, as in resetMarker;
        // the slide bar is back at rest, so the driver can slide again.
        AMapLocation location = routeService.getLocation();
        if (location == null) {
            ToastUtils.showShort("定位异常");
            return;
        }
        // operateRoute takes longitude before latitude, the opposite of the LatLonPoint order used
        // when drawing markers.
        routeService.operateRoute(routeId, 2, String.valueOf(location.getLongitude()),
                String.valueOf(location.getLatitude()))
                .async(new RouteOperateCallback(this, this));
    }

    /**
     * Works like startService but sends action 3, and the reply goes to
     * RouteOperateRefreshCallback.
     */
    private void endService() {
        AMapLocation location = routeService.getLocation();
        if (location == null) {
            ToastUtils.showShort("定位异常");
            return;
        }
        routeService.operateRoute(routeId, 3, String.valueOf(location.getLongitude()),
                String.valueOf(location.getLatitude()))
                .async(new RouteOperateRefreshCallback(this, this));
    }

    /**
     * Sends action 4 with RouteOperateFinishCallback. Like the other actions, it stops with a
     * toast when there is no location fix.
     */
    final void cancelRoute() {
        AMapLocation location = routeService.getLocation();
        if (location == null) {
            ToastUtils.showShort("定位异常");
            return;
        }
        routeService.operateRoute(routeId, 4, String.valueOf(location.getLongitude()),
                String.valueOf(location.getLatitude()))
                .async(new RouteOperateFinishCallback(this, this));
    }

    /**
     * 更新非出车状态提醒
     */
    protected void updateDutyNotice() {
        // Off duty, the notice shows and the bottom bar is hidden. On duty, only the notice is
        // hidden and bottomLayout keeps whatever visibility the caller gave it.
        if (!dutyStore.isOnDuty()) {
            dutyNoticeTextview.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            dutyNoticeTextview.setVisibility(View.GONE);
        }
    }

    @OnClick(2131296853)
    protected void routeDetailsInfo() {

    }

    @OnClick(2131296389)
    protected void bottomBtn() {

    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        setLocationStyle(R.mipmap.icon_car, MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
    }

    /**
     * Chooses the action from the cached routeStatus. Not started calls startService, in service
     * calls endService, and any other status does nothing.
     */
    final void dispatchServiceAction() {
        if (RouteServiceStatus.isServiceStatusNotStart(routeStatus)) {
            startService();
        } else if (RouteServiceStatus.isServiceStatusInService(routeStatus)) {
            endService();
        }
    }

    @androidx.annotation.Nullable
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // The two dialogs share the same cancel/OK buttons and differ only in title and click
        // listener. Ids other than these two fall through to the superclass.
        if (id == REQUEST_LOCATION_PERMISSION) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setTitle(R.string.request_timeout_rerequest);
            builder.setNegativeButton(R.string.cancel);
            builder.setPositiveButton(R.string.ok);
            builder.setOnClickListener(new BackDialogListener(this));
            return builder.create();
        } else if (id == REQUEST_CONFIRM_CANCEL) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setTitle(R.string.confirm_cancel_content);
            builder.setNegativeButton(R.string.cancel);
            builder.setPositiveButton(R.string.ok);
            builder.setOnClickListener(new OperateDialogListener(this));
            return builder.create();
        } else {
            return super.onCreateDialog(id, args);
        }
    }

    private void updateCarMarker() {
        // Before service, the location layer follows the car without moving the map center. In
        // service it keeps the map centered on the car. Other statuses leave the style as it was.
        if (RouteServiceStatus.isServiceStatusNotStart(routeStatus)) {
            setLocationStyle(R.mipmap.icon_car, MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        } else if (RouteServiceStatus.isServiceStatusInService(routeStatus)) {
            setLocationStyle(R.mipmap.icon_car, MyLocationStyle.LOCATION_TYPE_FOLLOW);
        }
    }

    /**
     * Picks one target from the cached status: the pickup point before service, the drop-off point
     * in service. Coordinates arrive as strings and are parsed with Double.valueOf, which throws
     * on malformed input. With no target or no location fix, the method logs and returns after the
     * map has already been cleared.
     */
    private void drawRouteMarkers() {
        // clear(true) removes the old markers and overlays but keeps the my-location layer.
        map.clear(true);

        LatLonPoint fromAddress = null;
        LatLonPoint toAddress = null;

        if (RouteServiceStatus.isServiceStatusNotStart(routeStatus)) {
            // LatLonPoint takes latitude first.
            fromAddress = new LatLonPoint(Double.valueOf(routeDetail.getFromLatitude()), Double.valueOf(routeDetail.getFromLongitude()));
        }
        if (RouteServiceStatus.isServiceStatusInService(routeStatus)) {
            toAddress = new LatLonPoint(Double.valueOf(routeDetail.getToLatitude()), Double.valueOf(routeDetail.getToLongitude()));
        }

        LatLonPoint address = null;
        if (fromAddress != null) {
            address = fromAddress;
        }
        if (toAddress != null) {
            address = toAddress;
        }

        if (address == null) {
            Logger.error("from or to address is null");
            return;
        }

        AMapLocation currentLocation = routeService.getLocation();
        if (currentLocation == null) {
            Logger.error("location is null");
            return;
        }

        // The route always starts from the current fix, so each call to bindRouteDetail redraws it
        // from wherever the car is now.
        LatLonPoint mFirstAddress = new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude());

        addEndpointMarkers(mFirstAddress, address);

        // The search result arrives later in onDriveRouteSearched. The endpoint markers are
        // already on the map by then.
        searchDriveRoute(mFirstAddress, address);
    }

    /**
     * The start marker is not clickable. The end marker is clickable and uses the pickup icon only
     * before service, otherwise the drop-off icon.
     */
    private void addEndpointMarkers(LatLonPoint firstAddress, LatLonPoint lastAddress) {
        addMarker(firstAddress, false, R.mipmap.icon_location);
        if (RouteServiceStatus.isServiceStatusNotStart(routeStatus)) {
            addMarker(lastAddress, true, R.mipmap.icon_on_address);
        } else {
            addMarker(lastAddress, true, R.mipmap.icon_off_address);
        }
    }

    private void addMarker(LatLonPoint address, boolean isClickAble, int markerIcon) {
        map.addMarker(new MarkerOptions()
                .position(CoordinateConverter.toLatLng(address))
                .icon(BitmapDescriptorFactory.fromResource(markerIcon)))
                .setClickable(isClickAble);

    }

    /**
     * Draws only after a successful search that returns at least one path. The first path is drawn
     * with traffic colouring, the camera zooms to fit it, and the result is kept in
     * lastDriveRoute. A failed search draws nothing and shows no message here.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        super.onDriveRouteSearched(result, errorCode);

        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                lastDriveRoute = result;
                DrivePath drivePath = lastDriveRoute.getPaths().get(0);
                TrafficRouteOverlay routeOverlay = new TrafficRouteOverlay(this, map, drivePath,
                        lastDriveRoute.getStartPos(), lastDriveRoute.getTargetPos(), null);
                routeOverlay.setShowTraffic(true);
                routeOverlay.setMarkersVisible(true);
                routeOverlay.clearOverlays();
                routeOverlay.addToMap();
                routeOverlay.zoomToSpan();
            }
        }
    }

    /**
     * 交通
     */
    @OnClick(R.id.traffic_radioButton)
    protected void setTrafficEnabled() {
        // The flag starts false, so the first tap turns the traffic layer on. The icon and the
        // toast both follow the new value.
        trafficEnabled = !trafficEnabled;
        map.setTrafficEnabled(trafficEnabled);
        trafficImageview.setImageResource(trafficEnabled ? R.mipmap.icon_traffic_s : R.mipmap.icon_traffic);
        ToastUtils.showShort(trafficEnabled ? "路况已打开" : "路况已关闭");
    }

    /**
     * 复位按钮
     */
    @OnClick(R.id.reset_layout)
    protected void resetMarker() {
        // Without a fix, the camera stays put and a toast appears. With a fix, the camera moves to
        // it and keeps the current zoom.
        AMapLocation location = routeService.getLocation();
        if (location == null) {
            ToastUtils.showShort("定位异常");
            return;
        }

        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        ToastUtils.showShort("已复位");
    }

    /**
     * 显示更多列表
     */
    @OnClick(2131297331)
    public void showMore() {
        // The popup is focusable, and its transparent background with outside touch enabled lets a
        // tap outside dismiss it. The rules item and the cancel item each get a listener that is
        // handed both this activity and the popup.
        View moreMenu = LayoutInflater.from(this).inflate(R.layout.ppw_more_menu_route, null);
        PopupWindow popupWindow = new PopupWindow(moreMenu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(moreMenu);
        popupWindow.setOutsideTouchable(true);
        moreMenu.findViewById(R.id.tv_car_sharing_rules).setOnClickListener(new ComingSoonClickListener(this, popupWindow)
        );

        TextView tvCancelRoute = moreMenu.findViewById(R.id.tv_cancel_route);
        ImageView mIvLine = moreMenu.findViewById(R.id.iv_line);
        tvCancelRoute.setOnClickListener(
                new RouteOperateDismissListener(this, popupWindow));

        popupWindow.setAnimationStyle(R.style.anim_ppw);

        // Drops below the more icon, shifted 100 dp to the left and 1 dp up.
        popupWindow.showAsDropDown(ivMore, -DisplayUtil.dp2px(100.0F), DisplayUtil.dp2px(-1.0F));
    }

    /**
     * Starts true, so the first tap collapses the passenger section: the arrow turns down and
     * llPassengerInfo is gone. The second tap reverses both.
     */
    boolean remarkExpanded = true;

    @OnClick(R.id.remark_button)
    protected void showRemarksInfo() {
        updateRemarkArrow(!remarkExpanded);
        remarkExpanded = !remarkExpanded;
    }

    protected void updateRemarkArrow(boolean expanded) {
        remarkArrowImageview.setImageResource(expanded ? R.mipmap.arrow_remark_up : R.mipmap.arrow_remark_down);
        llPassengerInfo.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置右上角more按钮
     */
    void setMoreVisible(boolean visible) {
        if (visible) {
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setImageResource(R.mipmap.icon_more);
        } else {
            ivMore.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_route_share)
    protected void sharedRoute() {
        new ConfirmDialog.Builder(RouteDetailsActivity.this)
                .setListener(new ShareDialogListener(this))
                .build().show(RouteDetailsActivity.this.getSupportFragmentManager(), "RouteShared");
    }

    void showQrCodeDialog(String url) {
        new QrCodeDialog.Builder(RouteDetailsActivity.this)
                .setContent(url).build()
                .show(RouteDetailsActivity.this.getSupportFragmentManager(), "QRCode");
    }

    @Subscribe
    public void onShareEvent(ShareResultEvent event) {
        if (event == null) {
            return;
        }

        switch (event.getErrCode()) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtils.showShort("分享成功");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showShort("分享被拒绝");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showShort("分享被取消");
                break;
        }
    }
}
