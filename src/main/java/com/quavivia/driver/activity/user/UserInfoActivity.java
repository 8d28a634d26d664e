/*
 * Shows four text fields of the stored driver info: real name, phone, car number and car level
 * name. They are read once in onCreate from UserApi and never refreshed while the screen is open.
 */
package com.quavivia.driver.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.proto.DriverService;

/**
 * 个人信息: the logged-in driver's name, phone and car, from the login reply.
 */
public class UserInfoActivity extends BaseActivity {

    public static void start(Activity activity) {
        ActivityNavigator.from(activity).to(UserInfoActivity.class).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The info is fetched from the registry each time the screen is created, so it reflects
        // whatever UserApi holds at that moment.
        DriverService.LoginResponse.Result.Driver_info driverInfo = ApiRegistry.getApi(UserApi.class).getDriverInfo();
        // With no driver info, the four text views keep whatever text the layout gives them.
        if (driverInfo != null) {
            ((TextView) findViewById(R.id.user_info_name)).setText(driverInfo.getRealName());
            ((TextView) findViewById(R.id.user_info_phone)).setText(driverInfo.getPhone());
            ((TextView) findViewById(R.id.user_info_car_no)).setText(driverInfo.getCarNo());
            ((TextView) findViewById(R.id.user_info_car_model)).setText(driverInfo.getCarLevelName());
        }
    }
}
