/*
 * Settings screen that only supplies its layout, with a static start helper that launches it from
 * any activity through ActivityNavigator.
 */
package com.quavivia.driver.activity.setting;

import android.app.Activity;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;

public class AboutActivity extends BaseActivity {

  @Override public int getLayoutId() {
    return R.layout.activity_about;
  }

  public static void start(Activity from) {
    ActivityNavigator.from(from).to(AboutActivity.class).start();
  }
}
