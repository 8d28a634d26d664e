/*
 * Decides where the app goes at launch. onCreate checks connectivity, then either logs a stored
 * driver back in through UserApi or goes straight to login. In the login case,
 * WelcomeLoginCallback calls back into openMainPage, openLoginPage or showDialog. Dialogs are
 * built on demand in onCreateDialog from the two ids, and each next screen is started before this
 * one finishes.
 */
package com.quavivia.driver.activity;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.user.LoginActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.proto.DriverService;

/**
 * The launcher: a driver stored by an earlier login is logged in again and goes to the main
 * screen (on the current order if there is one); anyone else goes to the login screen. Without a
 * network, or when the server cannot be reached, it can only quit.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Dialog ids for showDialog and onCreateDialog; they are package-visible so
     * WelcomeLoginCallback can show the server dialog.
     */
    static final int DIALOG_NETWORK_DISABLED = 1;
    static final int DIALOG_SERVER_UNREACHABLE = 2;

    private final UserApi userApi = ApiRegistry.getApi(UserApi.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isNetworkConnected()) {
            showDialog(DIALOG_NETWORK_DISABLED);
        } else if (userApi.isOnline()) {
            // The answer arrives later through WelcomeLoginCallback; this screen stays open until
            // then.
            userApi.login().async(new WelcomeLoginCallback(this));
        } else {
            openLoginPage();
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    final void openMainPage(DriverService.LoginResponse response) {
        DriverService.LoginResponse.Result.Driver_info driverInfo = response.getResult().getDriverInfo();
        // An order id in the login result takes the driver straight back to that order, with its
        // status and service type.
        if (!TextUtils.isEmpty(driverInfo.getOrderId())) {
            MainActivity.startWithOrder(this, driverInfo.getOrderId(), driverInfo.getOrderStatus(), driverInfo.getServiceType());
        } else {
            MainActivity.start(this);
        }
        // Finishing takes the launcher off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    final void openLoginPage() {
        LoginActivity.start(this);
        finish();
    }

    @Nullable
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        if (id == DIALOG_NETWORK_DISABLED || id == DIALOG_SERVER_UNREACHABLE) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            if (id == DIALOG_NETWORK_DISABLED) {
                builder.setTitle(R.string.dialog_title_network_disabled);
                builder.setOnClickListener(new NetworkDisabledExitClickListener(this));
            } else {
                builder.setTitle(R.string.welcome_server_unreachable);
                builder.setOnClickListener(new ServerUnreachableExitClickListener(this));
            }
            builder.setPositiveButton(R.string.quit);
            // Not cancelable, so neither Back nor an outside touch can close the dialog; the Quit
            // button is the only way on.
            builder.setCancelable(false);
            return builder.create();
        }
        return super.onCreateDialog(id, args);
    }
}
