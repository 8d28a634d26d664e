/*
 * Runs the driver login screen, where a phone number is typed and a check code can be requested
 * through a 60-step countdown button. The next button sends the phone number to checkPhone, but
 * only while the privacy box is ticked. Server replies go to callback objects built with this
 * activity, and those callbacks can reach its package-private members such as loginResponse,
 * openMainPage, reportDeviceInfo and showLoginFragment. showLoginFragment overlays an
 * InputPasswordFragment and sets fragmentShown, which the back handling reads so that back hides
 * the fragment first. A true forceExit extra resets the session state and shows a notice dialog
 * that cannot be cancelled.
 */
package com.quavivia.driver.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.weltario.DeviceIdHelper;
import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.AppApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.fragment.login.InputPasswordFragment;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.softupdate.SoftUpdateManager;
import com.quavivia.driver.util.DeviceInfo;
import com.quavivia.driver.util.SpUtil;
import com.quavivia.driver.websocket.UserSession;
import com.quavivia.driver.widget.CountDownButton;

import java.util.Calendar;
import java.util.Date;

public class LoginActivity extends BaseActivity {
    /**
     * onActivityResult compares requestCode with this value, and a match calls
     * loginFragment.login(), so showLoginFragment must already have set loginFragment.
     */
    static final int REQUEST_LOGIN = 0;

    @BindView(R.id.copyright)
    protected TextView copyrightTextView;
    @BindView(R.id.register)
    protected TextView registerTextView;
    @BindView(R.id.tv_area_code)
    protected TextView tvAreaCode;
    @BindView(R.id.phone_number)
    protected EditText phoneNumberEditText;
    @BindView(R.id.check_code)
    protected EditText checkCodeEditText;
    @BindView(R.id.next)
    protected Button nextButton;
    @BindView(R.id.get_check_code)
    protected CountDownButton checkCodeButton;
    @BindView(R.id.cb_privacy)
    protected CheckBox checkPrivacy;
    /**
     * Used only by reportDeviceInfo.
     */
    private AppApi reportService = ApiRegistry.getApi(AppApi.class);
    private static final String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};
    /**
     * One instance is shared by the check-code and check-phone requests and is also handed to the
     * password fragment in showLoginFragment.
     */
    UserApi loginService = ApiRegistry.getApi(UserApi.class);
    private static final int DIALOG_FORCE_EXIT = 10;
    /**
     * openMainPage reads this without a null check, so it must be filled in before that call.
     */
    DriverService.LoginResponse loginResponse;
    private boolean forceExit;
    InputPasswordFragment loginFragment;
    private FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    /**
     * True from showLoginFragment until onBackPressed hides the fragment; while true,
     * fragmentManager and loginFragment are set.
     */
    boolean fragmentShown = false;

    public static void start(Activity context) {
        ActivityNavigator.from(context).to(LoginActivity.class).start();
    }

    public static void startForResult(Activity context, int flag) {
        ActivityNavigator.from(context).to(LoginActivity.class).withFlags(flag).start();
    }

    /**
     * The flag travels as the "forceExit" extra that onCreate reads back, with false when the
     * extra is absent.
     */
    public static void startForResultWithForceExit(Activity activity, int requestCode, boolean forceExit) {
        ActivityNavigator.from(activity).to(LoginActivity.class).putExtra("forceExit", forceExit).withFlags(requestCode).start();
    }

    public static void startWithForceExit(Activity activity, boolean forceExit) {
        ActivityNavigator.from(activity).to(LoginActivity.class).putExtra("forceExit", forceExit).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counting starts from 60, and the finish listener is attached before
        // updateCheckCodeButton, which reads isCounting.
        checkCodeButton.setStartCount(60);
        checkCodeButton.setIdleText(getString(R.string.check_code));
        checkCodeButton.setCountdownFormat(getString(R.string.count_down_pattern));
        checkCodeButton.setOnFinishListener(new LoginCountDownListener(this));
        // Both fields are empty at this point, so the button starts disabled.
        updateCheckCodeButton();
        copyrightTextView.setText(getString(R.string.copyright, getCurrentYear()));
        registerTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerTextView.getPaint().setAntiAlias(true);
        setStyledHint(phoneNumberEditText, getString(R.string.user_name_hint));
        setStyledHint(checkCodeEditText, getString(R.string.check_code_hint));
        forceExit = getIntent().getBooleanExtra("forceExit", false);
        if (forceExit) {
            // The session state is reset before the dialog appears, so the notice is shown with
            // the session already set to 0.
            UserSession.getInstance().setState(0);
            showDialog(DIALOG_FORCE_EXIT);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any countdown still running before the activity is torn down.
        checkCodeButton.resetToIdle();
        super.onDestroy();
    }

    private String getCurrentYear() {
        // Uses the device clock and the default time zone, so the year can differ from server time
        // around the new year.
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    @OnClick({R.id.next, R.id.tv_privacy, R.id.tv_protocol, R.id.get_check_code
            , R.id.register, R.id.phone_cannot_logged, R.id.forget_password})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_password:
                // Passes whatever trimmed number is typed, which may be empty.
                UserAuthActivity.start(this, getPhoneNumber());
                break;
            case R.id.get_check_code:
                // Reachable only while updateCheckCodeButton keeps the button enabled, that is,
                // with a non-empty phone number and no countdown running.
                loginService.checkCode(getPhoneNumber(), 0)
                        .async(new LoginCheckCodeCallback(this, this));
                break;
            case R.id.tv_privacy:
                WebViewActivity.start(this, getString(R.string.privacy), "http://crm.example/drivers/privacy");
                break;
            case R.id.tv_protocol:
                WebViewActivity.start(this, getString(R.string.protocol), "http://crm.example/drivers/agreement");
                break;
            case R.id.next:

                Log.d("login", "starting login method");
                // The analytics event is recorded before the request is sent, and no request is
                // sent at all while the box is unticked.
                if (checkPrivacy.isChecked()) {
                    MobclickAgent.onEvent(this, "0205");
                    loginService.checkPhone(getPhoneNumber())
                            .async(new CheckPhoneCallback(this, this));


                } else {
                    Toast.makeText(this, "您需要同意用户协议与隐私政策", Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.register:
                // The trailing true is passed to startWithBackActivity together with the title and
                // address.
                WebViewActivity.startWithBackActivity(this, getString(R.string.register), "https://api.example/h5?company=356", true);
                break;
            case R.id.phone_cannot_logged:
                // This dialog cannot be dismissed by back or an outside tap; only its buttons
                // close it, through LoginDialogClickListener.
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
                builder.setTitle("请拨打：400-000-0000，联系客服进行解决，谢谢！");
                builder.setPositiveButton("好的");
                builder.setNegativeButton("取消");
                builder.setOnClickListener(new LoginDialogClickListener(this));
                builder.setCancelable(false);
                builder.create().show();
                break;
            default:
                break;
        }
    }

    final void reportDeviceInfo() {
        // The arguments are positional, so their order must match uploadDeviceRecord's parameters;
        // the reply goes to DeviceRecordCallback.
        reportService.uploadDeviceRecord(
                2,
                DeviceInfo.getOsVersion(),
                "1.9.7",
                DeviceInfo.getDeviceModel(),
                DeviceInfo.getRootStatus(),
                DeviceIdHelper.getDeviceId(this),
                DeviceInfo.getCpuModel(),
                DeviceInfo.getSerialNumber(),
                DeviceInfo.getMacAddress(),
                DeviceIdHelper.getDeviceId(this),
                "",
                DeviceInfo.getDeviceId(this)
        ).async(new DeviceRecordCallback(this));
    }

    final void openMainPage() {
        // An order id that is null or empty leads to the plain main page; any other id opens it
        // with that order's id, status and service type.
        DriverService.LoginResponse.Result.Driver_info driver_info = loginResponse.getResult().getDriverInfo();
        if (!TextUtils.isEmpty(driver_info.getOrderId())) {
            MainActivity.startWithOrder(this, driver_info.getOrderId(), driver_info.getOrderStatus(), driver_info.getServiceType());
        } else {
            MainActivity.start(this);
        }
    }

    /**
     * Edits in either field re-run the button check, although only the phone number affects the
     * result.
     */
    @OnTextChanged({R.id.phone_number, R.id.check_code})
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        updateCheckCodeButton();
    }

    private void updateCheckCodeButton() {
        // An input of three spaces trims to an empty string, so the button stays disabled.
        checkCodeButton.setEnabled(!TextUtils.isEmpty(getPhoneNumber()) && !checkCodeButton.isCounting());
    }

    final String getPhoneNumber() {
        return phoneNumberEditText.getText().toString().trim();
    }

    private String getCheckCode() {
        return checkCodeEditText.getText().toString().trim();
    }

    @Override
    protected boolean handleBackPressed() {
        finish();
        return true;
    }

    public void setStyledHint(EditText v, String message) {
        SpannableString ss = new SpannableString(message);
        // The true flag makes the 13 a dip size; the span covers the whole hint, so typed text
        // keeps the field's own size.
        ss.setSpan(new AbsoluteSizeSpan(13, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ssv = new SpannedString(ss);
        v.setHint(ssv);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key first hides the password fragment; else it leaves the whole application
        // from the login screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragmentShown) {
                // Goes through onBackPressed, which hides the fragment and clears the flag, so a
                // second back press exits.
                onBackPressed();
                return true;
            }
            // Any APK download that is still running is cancelled before the application exits.
            if (SpUtil.getBoolean("is_download_apk", false)) {
                SoftUpdateManager.getInstance().cancelDownload(this);
            }
            DriverApplication.getAppDelegate().exit();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Nullable
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // The managed-dialog mechanism calls this for showDialog(DIALOG_FORCE_EXIT); every other
        // id falls through to the base class.
        switch (id) {
            case DIALOG_FORCE_EXIT:
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
                builder.setTitle(R.string.info);
                builder.setCancelable(false);
                builder.setMessage(R.string.dialog_force_exit_content);
                builder.setButton(Dialog.BUTTON_POSITIVE, getString(android.R.string.ok));
                builder.setOnClickListener(new LoginDialogDismissListener(this));
                return builder.create();
        }

        return super.onCreateDialog(id, args);
    }

    private static void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so any result for this request code starts the
        // fragment's login.
        if (requestCode == REQUEST_LOGIN) {
            Log.d("login", "starting login method");
            loginFragment.login();
        }
    }

    /**
     * The fragment gets the check code, loginService and a listener. onBackPressed hides the
     * fragment again in a transaction of its own.
     */
    void showLoginFragment(String checkCode) {
        loginFragment = new InputPasswordFragment();
        // Setup runs before the transaction commits, so the fragment has its inputs by the time it
        // is attached.
        loginFragment.setup(checkCode, loginService, new LoginFragmentListener(this));

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops whatever the container held, and each call creates a fresh fragment
        // instance.
        fragmentTransaction.replace(R.id.fragment_container, loginFragment);
        fragmentTransaction.show(loginFragment);
        fragmentTransaction.commit();
        fragmentShown = true;
        // The container must be made visible as well, because onBackPressed sets it to GONE.
        findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        Log.d("onBackPressed", "------- " + fragmentShown);
        if (fragmentShown) {
            // The fragment is hidden, not removed; the next showLoginFragment replaces it with a
            // new instance.
            fragmentManager.beginTransaction().hide(loginFragment).commit();
            fragmentShown = false;
            findViewById(R.id.fragment_container).setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
