/*
 * Settings screen for the driver: it binds a debounced click listener to each panel, shows the app
 * version, starts an update check and hides panels that need a logged-in driver. State shared with
 * the listeners and callbacks in this package lives in package-private fields: the API services,
 * the PermissionChecker used before placing a call, and the update data. The call-customer-service
 * flow leaves through CallKefuDialogListener and comes back here in onActivityResult, matched by
 * CALL_PHONE_REQUEST_CODE.
 */
package com.quavivia.driver.activity.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.popups.PanelType;
import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.AppApi;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.permission.PermissionChecker;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.media.MediaUtils;
import com.quavivia.driver.util.update.UpdateChecker;

public class SettingActivity extends BaseActivity {

    /**
     * Used both by the PermissionChecker test and by the PermissionActivity request, so the check
     * and the request cover the same permission.
     */
    static final String[] CALL_PHONE_PERMISSIONS = {"android.permission.CALL_PHONE"};
    /**
     * onActivityResult places the call only for a result carrying this code, and
     * CallKefuDialogListener starts PermissionActivity with it.
     */
    static final int CALL_PHONE_REQUEST_CODE = 0;

    boolean updateRequested;

    @BindView(R.id.check_update_version)
    protected TextView version;

    @BindView(R.id.check_update_new_icon)
    protected ImageView updateRedPoint;

    @BindView(R.id.logout)
    Button btnLogout;

    @BindView(R.id.about_panel)
    ConstraintLayout clAboutAA;

    @BindView(R.id.change_password_panel)
    ConstraintLayout clChangePwd;

    @BindView(R.id.navigation_panel)
    ConstraintLayout clNavigation;

    @BindView(R.id.common_use_address)
    ConstraintLayout clAddress;

    @BindView(R.id.grab_order_setting)
    ConstraintLayout clGrabOrderSetting;

    @BindView(R.id.beginner_help)
    ConstraintLayout clBeginnerHelp;

    @BindView(R.id.urgent_help)
    ConstraintLayout clUrgentHelp;

    @BindView(R.id.check_update)
    ConstraintLayout clCheckUpdate;

    @BindView(R.id.cancel_account_panel)
    ConstraintLayout clCancelAccount;

    /**
     * These services are fetched from ApiRegistry when the activity object is built, before
     * onCreate; the click listeners and callbacks read the package-private ones directly.
     */
    UserApi driverService = ApiRegistry.getApi(UserApi.class);
    private AppApi accountService = ApiRegistry.getApi(AppApi.class);
    OrderApi orderService = ApiRegistry.getApi(OrderApi.class);
    CurrentOrderApi orderManager = ApiRegistry.getApi(CurrentOrderApi.class);

    /**
     * Created in onCreate after the click listeners are set; CallKefuDialogListener reads it only
     * when a dialog button is pressed, so it only has to exist by then.
     */
    PermissionChecker loginUserPanelLoader;

    /**
     * Text given to both update panels in showUpdatePopup.
     */
    String updateContent;

    public static void open(Activity activity) {

        ActivityNavigator.from(activity)
                .to(SettingActivity.class)
                .start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the bound view fields, so the views must already be bound when super.onCreate
        // returns.
        bindClickListeners();
        updateRequested = false;
        version.setText(String.format("v%s", "1.9.7"));
        loginUserPanelLoader = new PermissionChecker(this);
        checkUpdate();
        updateGrabOrderVisibility();

        // The change-password and cancel-account panels act on the driver's account, so they are
        // hidden when no driver info is loaded.
        if (driverService.getDriverInfo() == null) {
            clChangePwd.setVisibility(View.GONE);
            clCancelAccount.setVisibility(View.GONE);
        }
    }

    private void updateGrabOrderVisibility() {

        String orderSetting = OrderLevelSetting.getInstance().getCurrentLevel();
        DriverService.LoginResponse.Result.Driver_info driver_info = driverService.getDriverInfo();

        // The panel is shown when an accepted-order level is already stored or when the driver's
        // city has auto take enabled (value 1). For example, an empty level and a null driver hide
        // it.
        if (!TextUtils.isEmpty(orderSetting) || (driver_info != null && driver_info.getCityAutoTakeEnable() == 1))
            clGrabOrderSetting.setVisibility(View.VISIBLE);
        else
            clGrabOrderSetting.setVisibility(View.GONE);
    }

    private void bindClickListeners() {

        btnLogout.setOnClickListener(new LogoutClickListener(this));
        clAboutAA.setOnClickListener(new AboutClickListener(this));
        clChangePwd.setOnClickListener(new PasswordChangeClickListener(this));
        clNavigation.setOnClickListener(new NavigationSettingClickListener(this));
        clAddress.setOnClickListener(new CommonlyUsedAddressClickListener(this));
        clGrabOrderSetting.setOnClickListener(new GrabOrderSettingClickListener(this));
        clBeginnerHelp.setOnClickListener(new NoviceHelpClickListener(this));
        clUrgentHelp.setOnClickListener(new UrgentHelpClickListener(this));
        clCheckUpdate.setOnClickListener(new UpdateClickListener(this));
        clCancelAccount.setOnClickListener(new CancelAccountClickListener(this));
    }

    /**
     * 跳转到注册页
     */
    final void openRegisterPage() {
        MobclickAgent.onEvent(this, "02045");
        // The signature is an MD5 digest of the user id with a fixed suffix appended. Both the id
        // and the signature go into the registration page's query string, which opens in a
        // WebViewActivity.
        String sign = MediaUtils.md5(driverService.getUserId() + "@SIGN_SALT");
        String registerUrl = "https://api.example/driver/register?phone=" + driverService.getUserId() + "&sign=" + sign;
        WebViewActivity.startWithBackActivity(this, "", registerUrl, true);
    }

    /**
     * 检测版本更新
     */
    final void checkUpdate() {
        // The reply is handled by CheckUpdateCallback, which is built with this activity.
        accountService.checkUpdateVersion().async(new CheckUpdateCallback(this, this));
    }

    DriverService.CheckUpdateVersionResponse updateResponse;

    /**
     * A reply without an update URL shows nothing. A forced update opens the TYPE_1700 panel and
     * any other update opens the TYPE_1650 panel, both with updateContent as their text, so
     * updateContent should be set before this runs.
     */
    void showUpdatePopup(DriverService.CheckUpdateVersionResponse result) {

        if (!UpdateChecker.hasUpdateUrl(result))
            return;

        if (UpdateChecker.isForceUpdate(result)) {

            PopupWindowBean<String> bean = new PopupWindowBean<>();
            bean.setPanelType(PanelType.TYPE_1700);
            bean.setContentData(updateContent);
            MultistagePopupWindowActivity.launch(this, bean);

        } else {

            PopupWindowBean<String> bean = new PopupWindowBean<>();
            bean.setPanelType(PanelType.TYPE_1650);
            bean.setContentData(updateContent);
            MultistagePopupWindowActivity.launch(this, bean);
        }
    }

    /**
     * Shows the red-point badge next to the update panel only while an update is available.
     */
    void setUpdateRedPoint(boolean hasUpdate) {

        if (hasUpdate)
            updateRedPoint.setVisibility(View.VISIBLE);
        else
            updateRedPoint.setVisibility(View.GONE);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Places the call only when the permission screen for CALL_PHONE_REQUEST_CODE reports
        // PERMISSIONS_GRANTED; a denial or any other request does nothing here. The
        // missing-permission lint suppression covers this ACTION_CALL, which this branch reaches
        // only after the grant.
        if (requestCode == CALL_PHONE_REQUEST_CODE && resultCode == PermissionActivity.PERMISSIONS_GRANTED) {
            Intent call_intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.kefu_phone)));
            startActivity(call_intent);
        }
    }
}
