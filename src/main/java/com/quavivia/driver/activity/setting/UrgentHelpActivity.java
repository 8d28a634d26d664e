/*
 * Screen of help buttons, each of which opens the phone dialer with its own fixed number already
 * filled in. Clicks arrive through UrgentHelpActivity_ViewBinding. It attaches debounced listeners
 * for exactly the four ids named in the @OnClick annotation and forwards them to onClick.
 */
package com.quavivia.driver.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;

public class UrgentHelpActivity extends BaseActivity {

    public static void open(Activity activity) {

        ActivityNavigator.from(activity)
                .to(UrgentHelpActivity.class)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.urgent_contact_custom_service, R.id.call_police_help, R.id.medical_aid_help, R.id.traffic_accident_help})
    protected void onClick(View v) {
        // An id outside these four cases falls through to default and dials nothing.
        switch (v.getId()) {
            case R.id.urgent_contact_custom_service:
                dialNumber("01000000000");
                break;
            case R.id.call_police_help:
                dialNumber("110");
                break;
            case R.id.medical_aid_help:
                dialNumber("120");
                break;
            case R.id.traffic_accident_help:
                dialNumber("122");
                break;
            default:
                break;
        }
    }

    private void dialNumber(String number) {

        // ACTION_DIAL only fills in the dialer and waits for the user to press call, so unlike
        // ACTION_CALL it needs no CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_urgent_help;
    }
}
