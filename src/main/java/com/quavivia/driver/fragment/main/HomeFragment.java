/*
 * Drives the driver's home screen. Name, car, avatar and the wallet or car-type panels are filled
 * in from cached driver info, and requests for online time, monthly statistics and update data
 * each pass their result to a callback given this fragment. The duty button either goes on duty
 * with the last known location or opens a popup when the driver is already on duty. If location
 * permission is missing, it first goes through PermissionActivity, and onActivityResult repeats
 * the step once permission is granted. Otto subscriber methods refresh the connection icon, the
 * duty button and the unread badges as bus events arrive.
 */
package com.quavivia.driver.fragment.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.driver.popups.PanelType;
import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.activity.im.MessageCenterActivity;
import com.quavivia.driver.activity.order.OrderHistoryActivity;
import com.quavivia.driver.activity.order.OrderedRateActivity;
import com.quavivia.driver.activity.setting.SettingActivity;
import com.quavivia.driver.activity.user.OnLineTimeActivity;
import com.quavivia.driver.activity.user.UserInfoActivity;
import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.AppApi;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.ImApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.fragment.SimpleFragment;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.event.UnreadNumberEvent;
import com.quavivia.driver.model.event.WebSocketCloseEvent;
import com.quavivia.driver.model.event.WebSocketOpenEvent;
import com.quavivia.driver.model.event.panel.DutyOffEvent;
import com.quavivia.driver.module.carsharing.routelist.RouteListActivity;
import com.quavivia.driver.permission.PermissionChecker;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.storage.greendao.message.SystemMsgManager;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;
import com.quavivia.driver.util.SnackbarUtil;
import com.quavivia.driver.util.SpUtil;
import com.quavivia.driver.util.media.MediaUtils;
import com.quavivia.driver.util.update.UpdateChecker;
import com.quavivia.driver.wallet.ui.WalletFinanceListActivity;
import com.quavivia.driver.websocket.WebSocketManager;
import com.quavivia.driver.widget.AppStatusPopupWindow;

/**
 * 首页
 */
public class HomeFragment extends SimpleFragment {
    /**
     * Preference key for the wallet badge flag; it reads true until markWalletTipShown stores
     * false.
     */
    public final static String FIRST_CLICK_WALLET_KEY = "first_click_wallet";
    /**
     * Request code passed when toggleDuty starts PermissionActivity.
     */
    final static int REQUEST_CODE_PERMISSION = 10;
    /**
     * Intent extra key under which the requested permissions are sent to PermissionActivity.
     */
    private final static String EXTRA_PERMISSION = "com.quavivia.driver.permission.extra_permission";
    /**
     * Checked before location updates start in onResume and before any duty change.
     */
    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Created on the first title tap and reused after that; it is dismissed in onStop and
     * refreshed whenever the connection icon changes.
     */
    protected AppStatusPopupWindow statusPopupWindow;

    String statusText;

    @BindView(R.id.title_bar)
    protected View titleBarView;
    @BindView(R.id.title_bar_icon)
    protected ImageView titleBarIconView;
    @BindView(R.id.title_bar_text)
    protected View titleBarText;

    @BindView(R.id.photo)
    protected ImageView photoView;

    @BindView(R.id.car_no)
    protected TextView carView;
    @BindView(R.id.car_model)
    protected TextView carModelView;
    @BindView(R.id.name)
    protected TextView nameView;
    @BindView(R.id.duty)
    protected Button dutyButton;

    @BindView(R.id.online_time)
    protected TextView onLineTime;

    @BindView(R.id.ordered_probability_month)
    protected TextView orderedProbabilityMonth;
    @BindView(R.id.ordered_rate_container)
    protected LinearLayout orderedRateContainer;

    @BindView(R.id.meaasage_num)
    protected TextView messageNum;
    @BindView(R.id.tv_system_msg_unread)
    protected TextView tvSystemUnread;

    @BindView(R.id.meaasage_icon)
    protected ImageView ivMsgIcon;

    @BindView(R.id.ll_car_type_info)
    LinearLayout llCarTypeInfo;

    @BindView(R.id.cl_wallet_info)
    ConstraintLayout clWalletInfo;

    @BindView(R.id.iv_wallet_tips)
    ImageView ivWalletTips;

    /**
     * The singleton and API instances are fetched once, when the fragment object is built.
     */
    private WebSocketManager webSocketClient = WebSocketManager.getInstance();
    private UserApi driverService = ApiRegistry.getApi(UserApi.class);
    private OrderApi orderService = ApiRegistry.getApi(OrderApi.class);
    private CurrentOrderApi messageService = ApiRegistry.getApi(CurrentOrderApi.class);

    private PermissionChecker permissionChecker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate; onResume, toggleDuty and onActivityResult use it later.
        permissionChecker = new PermissionChecker(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Monthly statistics are requested first, whether or not driver info is cached.
        loadServiceStatus();

        // When this is null, the else branch shows the generic name text, and a duty tap then
        // opens the registration page.
        DriverService.LoginResponse.Result.Driver_info driverInfo = driverService.getDriverInfo();
        if (driverInfo != null) {
            if (TextUtils.isEmpty(driverInfo.getRealName())) {
                // An empty real name still fills the pattern, with an empty string as its
                // argument.
                nameView.setText(getString(R.string.driver_name_pattern, ""));
            } else {
                // Only the first character of the real name is shown; for example, a name starting
                // with "L" fills the pattern with 'L'.
                nameView.setText(getString(R.string.driver_name_pattern, driverInfo.getRealName().charAt(0)));
            }

            updateOnlineTime();

            carView.setText(driverInfo.getCarNo());
            carModelView.setText(driverInfo.getCarLevelName());
            if (!TextUtils.isEmpty(driverInfo.getAvatar())) {

                // The default photo is shown while loading and if the load fails; an empty avatar
                // URL skips Glide and shows it directly.
                RequestOptions option = new RequestOptions()
                        .placeholder(R.drawable.default_photo)
                        .error(R.drawable.default_photo);
                Glide.with(this)
                        .load(driverInfo.getAvatar())
                        .apply(option)
                        .into(photoView);
            } else {
                photoView.setImageDrawable(getDrawableById(R.drawable.default_photo));
            }

            // 钱包
            int showWallet = driverService.getDriverInfo().getShowWallet();
            //  show_wallet 1显示钱包 0显示转模
            llCarTypeInfo.setVisibility(showWallet == 0 ? View.VISIBLE : View.GONE);
            clWalletInfo.setVisibility(showWallet == 1 ? View.VISIBLE : View.GONE);
            // The badge shows while the stored flag is still true, which is its default before any
            // wallet tap.
            if (isWalletTipShown()) {
                ivWalletTips.setVisibility(View.VISIBLE);
            } else {
                ivWalletTips.setVisibility(View.GONE);
            }

            updateDutyButton();
        } else {
            // Without driver info nothing else is filled in, but the duty button still reflects
            // isOnDuty.
            nameView.setText(getString(R.string.driver_name_pattern1));
            updateDutyButton();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.info("isAdded setUserVisibleHint", isAdded() + "");
        // Skips the refresh when the hint arrives before the fragment is added.
        if (isAdded()) {
            if (isVisibleToUser) {
                refreshDriverInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("isAdded onResume", isAdded() + "");
        // Online time is refreshed on every resume. Location updates start only when both location
        // permissions are granted and the manager is not already running, so repeated resumes do
        // not start it twice.
        refreshDriverInfo();
        if (!permissionChecker.isAnyPermissionDenied(locationPermissions)) {
            if (!LocationManager2.getInstance().isStarted()) {
                LocationManager2.getInstance().start();
            }
        }
    }

    private void updateConnectionIcon() {
        boolean connected = webSocketClient.isOpen();
        // Shows connected only when the web socket is open and, while on duty, the location-upload
        // socket is also open. Example: socket open, on duty and upload socket closed gives the
        // failed icon; when off duty the upload socket is ignored.
        connected = connected && !(driverService.isOnDuty() && !UploadLocationsUtils.isWebSocketOpened());
        titleBarIconView.setImageResource(connectionIconRes(connected));
        // An existing popup is refreshed so it matches the icon.
        if (statusPopupWindow != null)
            statusPopupWindow.refresh();
    }

    private void openRegisterPage() {
        MobclickAgent.onEvent(getActivity(), "02045");
        // The sign is an MD5 of the user id joined to a fixed suffix; the page URL carries both
        // the id and this sign.
        String sign = MediaUtils.md5(driverService.getUserId() + "@SIGN_SALT");
        WebViewActivity.startWithBackActivity(getActivity(), "",
                "https://api.example/driver/register?phone=" + driverService.getUserId() + "&sign=" + sign, true);
    }

    /**
     * Chooses the duty-off drawable while on duty and the duty-on drawable otherwise.
     */
    final void updateDutyButton() {
        dutyButton.setBackground(
            driverService.isOnDuty()
            ? getDrawableById(R.drawable.btn_duty_off)
            : getDrawableById(R.drawable.btn_duty_on)
        );
    }

    private void setDutyButtonOn() {
        dutyButton.setBackground(getDrawableById(R.drawable.btn_duty_on));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists; refreshNotice only stops IM through ImApi.
        refreshNotice();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The popup is dismissed whenever the fragment stops, so it is not left showing behind
        // other screens.
        if (statusPopupWindow != null)
            statusPopupWindow.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands the online-time text shown now to MainActivity; this is skipped when the fragment
        // is detached.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.saveOnlineTime(onLineTime.getText().toString());
        }
    }

    /**
     * One ButterKnife-bound handler serves every listed view; each case opens a screen or a popup.
     */
    @OnClick({R.id.title_layout, R.id.duty, R.id.online_time,
            R.id.message_entry, R.id.order_history, R.id.photo, R.id.setting,
            R.id.ordered_rate_container, R.id.btn_car_sharing, R.id.cl_wallet_info})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout:
                if (statusPopupWindow == null)
                    statusPopupWindow = new AppStatusPopupWindow(getActivity());
                // Shown against the title bar with offsets 0 and 20.
                statusPopupWindow.show(titleBarView, 0, 20);
                break;
            case R.id.duty:
                // Without driver info, the tap opens registration instead of changing duty.
                if (driverService.getDriverInfo() != null) {
                    toggleDuty();
                } else {
                    openRegisterPage();
                }
                break;
            case R.id.message_entry:
                MessageCenterActivity.start(getActivity());
                break;
            case R.id.photo:
                UserInfoActivity.start(getActivity());
                break;
            case R.id.order_history:
                OrderHistoryActivity.start(getActivity());
                break;
            case R.id.setting:
                SettingActivity.open(getActivity());
                break;
            case R.id.online_time:
                OnLineTimeActivity.start(getActivity());
                break;
            case R.id.ordered_rate_container:
                OrderedRateActivity.start(getActivity());
                break;
            case R.id.btn_car_sharing:
                RouteListActivity.start(getActivity());
                break;
            case R.id.cl_wallet_info:
                WalletFinanceListActivity.Companion.start(getActivity());
                // 点击之后隐藏钱包角标
                ivWalletTips.postDelayed(HomeFragment.this::hideWalletTip, 500);
                break;
        }
    }

    /**
     * 钱包点击之后隐藏提示角标
     */
    private void hideWalletTip() {
        ivWalletTips.setVisibility(View.GONE);
        markWalletTipShown();
    }

    /**
     * Changing duty needs the location permissions. If any is denied, a snackbar explains why and
     * PermissionActivity starts for a result with REQUEST_CODE_PERMISSION, and onActivityResult
     * carries on from there. Otherwise location starts; an on-duty driver gets the duty popup, and
     * an off-duty one is sent on duty with the last location.
     */
    private void toggleDuty() {
        if (permissionChecker.isAnyPermissionDenied(locationPermissions)) {
            SnackbarUtil.showSnackbar(getActivity(), getActivity().findViewById(android.R.id.content),
                    "位置权限说明：", "用于获取当前位置信息");

            Intent intent = new Intent(getActivity(), PermissionActivity.class);
            intent.putExtra(EXTRA_PERMISSION, locationPermissions);
            startActivityForResult(intent, REQUEST_CODE_PERMISSION,null);
        } else {
            LocationManager2.getInstance().start();
            if (driverService.isOnDuty()) {
                showDutyPopup();
            } else {
                uploadLocation(LocationManager2.getInstance().getLastLocation());
            }
        }
    }

    private void showDutyPopup() {
        PopupWindowBean popupWindowBean = new PopupWindowBean() ;
        popupWindowBean.setPanelType(PanelType.TYPE_1450);
        // Launches the multistage popup activity with the panel type for the duty action.
        MultistagePopupWindowActivity.launch(getActivity(), popupWindowBean);
    }

    final void refreshDriverInfo() {
        // OnlineTimeCallback receives the result together with this fragment.
        driverService.getOnlineTime().async(new OnlineTimeCallback(this));
    }

    private void uploadLocation(AMapLocation location) {
        // The host is cast to CountedDialogHost for the progress callback, so it must implement
        // that interface.
        driverService.dutyOn(location).async(new DutyOnCallback(this, (CountedDialogHost) getActivity()));
    }

    final void refreshBannerConfig() {
        // The update check result goes to VersionCheckCallback, which is given this fragment.
        ApiRegistry.getApi(AppApi.class).checkUpdateVersion().async(new VersionCheckCallback(this));
    }

    void showUpdatePopup(DriverService.CheckUpdateVersionResponse response){
        // Nothing happens without an update URL. With one, a forced update uses one panel type and
        // an optional update another, and both carry the URL as content data.
        if (UpdateChecker.hasUpdateUrl(response)) {
            if (UpdateChecker.isForceUpdate(response)){
                PopupWindowBean popupWindowBean = new PopupWindowBean() ;
                popupWindowBean.setPanelType(PanelType.TYPE_1700);
                popupWindowBean.setContentData(response.getResult().getInfo().getUpdateUrl());
                MultistagePopupWindowActivity.launch(getActivity(), popupWindowBean);
            }else {
                PopupWindowBean popupWindowBean = new PopupWindowBean() ;
                popupWindowBean.setPanelType(PanelType.TYPE_1650);
                popupWindowBean.setContentData(response.getResult().getInfo().getUpdateUrl());
                MultistagePopupWindowActivity.launch(getActivity(), popupWindowBean);
            }
        }
    }

    private void refreshNotice() {
        // Only stops IM through ImApi; no notice data is fetched here.
        ApiRegistry.getApi(ImApi.class).stopIm();
    }

    @Subscribe
    public void onWebSocketOpen(WebSocketOpenEvent event) {
        // A socket opening or closing both re-evaluate the connection icon.
        updateConnectionIcon();
    }

    @Subscribe
    public void onWebSocketClose(WebSocketCloseEvent event) {
        updateConnectionIcon();
    }

    @Subscribe
    public void onDutyOff(DutyOffEvent event) {
        // A duty-off event redraws the duty button from isOnDuty.
        updateDutyButton();
    }

    @Subscribe
    public void onUnreadNumber(UnreadNumberEvent event) {
        // Ignores events that arrive before the views are bound; a null event hides the count.
        if (messageNum == null) return;
        if (event == null) {
            messageNum.setVisibility(View.INVISIBLE);
            return;
        }
        // The total adds the other unread sources to the event's own count: ANNOUCE adds IM, IM
        // adds announcements, and SYSTEM_MSG adds both. Example: an IM event with 3 and 2 unread
        // announcements gives 5.
        int count = event.getUnreadNumber();
        boolean sysUnread = false;
        switch (event.getType()) {
            case ANNOUCE:
                count+= ApiRegistry.getApi(ImApi.class).getUnreadCount();
                // For announcement and IM events, system-message state is read from
                // SystemMsgManager; for SYSTEM_MSG it comes from the event itself.
                sysUnread = new SystemMsgManager().hasUnread();
                break;
            case IM:
                count += ApiRegistry.getApi(AnnouncementApi.class).getUnreadCount();
                sysUnread = new SystemMsgManager().hasUnread();
                break;
            case SYSTEM_MSG:
                count += (ApiRegistry.getApi(ImApi.class).getUnreadCount() + ApiRegistry.getApi(AnnouncementApi.class).getUnreadCount());
                sysUnread = event.isUnreadSysMsg();
                break;
        }
        messageNum.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        // Above 99 a fixed string replaces the number; at zero the old text stays, but the view is
        // invisible.
        if (count > 99) {
            messageNum.setText(R.string.unread);
        } else if (count > 0) {
            messageNum.setText(String.valueOf(count));
        }
        // The system-message dot shows only when there is no numeric count, so the two badges
        // never appear together.
        if (count <= 0 && sysUnread) {// 有系统通知未读
            tvSystemUnread.setVisibility(View.VISIBLE);
        } else {
            tvSystemUnread.setVisibility(View.GONE);
        }

    }

    final void updateOnlineTime() {
        MainActivity mainActivity = (MainActivity) getActivity();
        // Shows MainActivity's getTabGroup value when it is non-empty, else a zero-minute text;
        // this assumes the host is a MainActivity.
        if (!TextUtils.isEmpty(mainActivity.getTabGroup())) {
            onLineTime.setText(mainActivity.getTabGroup());
        } else {
            onLineTime.setText(getString(R.string.online_time_minute, "0"));
        }
    }

    final void updateOrderedRate(String sendRate, String sendRateMonth) {
        // The rate shows in white and is clickable only when sendRate is "1" and the month value
        // is non-empty and not "0.00%"; otherwise "--" shows at half white and is not clickable.
        // Example: ("1", "12.50%") shows 12.50%, while ("1", "0.00%") shows --.
        if ("1".equals(sendRate) && !TextUtils.isEmpty(sendRateMonth) && !"0.00%".equals(sendRateMonth)) {
            orderedProbabilityMonth.setText(sendRateMonth);
            orderedProbabilityMonth.setTextColor(getResources().getColor(R.color.white));
            orderedRateContainer.setClickable(true);
        } else {
            orderedProbabilityMonth.setText("--");
            orderedProbabilityMonth.setTextColor(getResources().getColor(R.color.white_50));
            orderedRateContainer.setClickable(false);
        }
    }

    private void loadServiceStatus() {
        // MonthStatisticsCallback receives the statistics together with this fragment.
        driverService.getStatistics(1).async(new MonthStatisticsCallback(this));
    }

    /**
     * 是否需要展示钱包提示角标
     */
    private boolean isWalletTipShown() {
        // Defaults to true, so the badge shows until markWalletTipShown writes false.
        return SpUtil.getBoolean(FIRST_CLICK_WALLET_KEY, true);
    }

    /**
     * 标记钱包点击提示已展示
     */
    private void markWalletTipShown() {
        SpUtil.putBoolean(FIRST_CLICK_WALLET_KEY, false);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("REQUEST_CODE", requestCode + "");
        // Only the result code is checked; on a grant, the same steps as the permitted branch of
        // toggleDuty run.
        if (resultCode == PermissionActivity.PERMISSIONS_GRANTED) {
            Log.e("resultCode", resultCode + "");
            LocationManager2.getInstance().start();
            if (driverService.isOnDuty()) {
                showDutyPopup();
            } else {
                uploadLocation(LocationManager2.getInstance().getLastLocation());
            }
        }
    }

    private int connectionIconRes(boolean update) {
        // True selects the OK drawable and false the failed one.
        return update ? R.drawable.connection_status_ok : R.drawable.connection_status_failed;
    }
}
