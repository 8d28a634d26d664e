/*
 * Takes the url and title that the beginner guide dialog reports and passes them to
 * WebViewActivity.start. Title comes first and url second, the order that method takes them.
 */
package com.quavivia.driver.activity.setting;

import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.widget.BeginnerGuideDialog;

/**
 * "查看" in the beginner guide opens its page.
 */
class NoviceHelpViewListener implements BeginnerGuideDialog.OnButtonClickListener {

    final SettingActivity activity;

    NoviceHelpViewListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onView(String url, String title) {
        WebViewActivity.start(activity, title, url);
    }
}
