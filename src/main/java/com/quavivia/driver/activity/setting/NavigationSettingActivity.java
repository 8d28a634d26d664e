/*
 * Lets the driver pick a navigation route preference and a map orientation, each from its own
 * RadioGroup, and keeps both in one NavigationSettingInfo stored with PersistentValue under the
 * key NAVIGATIONSETTING. On create the saved choices are checked first, and only then are the
 * listeners attached, so restoring does not write back. Each later change reloads the stored
 * object, updates the one field that matches the checked button and saves it again, leaving the
 * other field as it was.
 */
package com.quavivia.driver.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.weltario.PersistentValue;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.model.NavigationSettingInfo;

public class NavigationSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.navigation_container)
    RadioGroup navigationContainer;

    @BindView(R.id.car_head_forward_container)
    RadioGroup forwardContainer;

    public static void open(Activity activity) {

        ActivityNavigator.from(activity)
                .to(NavigationSettingActivity.class)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the listeners are set, because setChecked inside a RadioGroup fires its
        // checked-change listener, which would otherwise save while restoring.
        restoreSavedSettings();
        navigationContainer.setOnCheckedChangeListener(this);
        forwardContainer.setOnCheckedChangeListener(this);
    }

    private void restoreSavedSettings() {

        NavigationSettingInfo info = PersistentValue.load("NAVIGATIONSETTING", NavigationSettingInfo.class);

        // With nothing saved yet, no button is checked here and the layout's own defaults stay.
        if (info != null) {
            // Types are one-based while child indexes are zero-based: a saved route type 3 checks
            // child 2, and a missing type falls back to 1, the first child.
            int routeType = info.getNavigationRoutsType() == null ? 1 : info.getNavigationRoutsType();
            RadioButton navigationRadio = (RadioButton) navigationContainer.getChildAt(routeType - 1);
            navigationRadio.setChecked(true);
            int forward = info.getCarHeadForwardType() == null ? 1 : info.getCarHeadForwardType();
            RadioButton forwardRadio = (RadioButton) forwardContainer.getChildAt(forward - 1);
            forwardRadio.setChecked(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation_setting;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        NavigationSettingInfo info = PersistentValue.load("NAVIGATIONSETTING", NavigationSettingInfo.class);
        // Starting from the saved object keeps the field this change does not touch; the very
        // first change starts from a fresh object.
        if (info == null)
            info = new NavigationSettingInfo();
        // Route buttons map to types 1 to 4 and orientation buttons to 1 and 2.
        // restoreSavedSettings reads them back as child index type minus 1, so the buttons' order
        // in the layout must follow these numbers.
        switch (checkedId) {
            case R.id.distance_short:   //最短路程
                info.setNavaigationRoutsType(1);
                break;
            case R.id.avoid_congestion: //避开拥堵
                info.setNavaigationRoutsType(2);
                break;
            case R.id.time_short:   //最短时间
                info.setNavaigationRoutsType(3);
                break;
            case R.id.no_hight_speed:   //不走高速
                info.setNavaigationRoutsType(4);
                break;
            case R.id.car_head_top: //车头向上
                info.setCarHeadForwardType(1);
                break;
            case R.id.north_top:    //正北向上
                info.setCarHeadForwardType(2);
                break;
        }

        // Saved on every change, including an id that matches no case, in which case the object is
        // stored unchanged.
        PersistentValue.save("NAVIGATIONSETTING",info);
    }
}
