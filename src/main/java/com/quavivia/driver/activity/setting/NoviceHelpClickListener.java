/*
 * Shows the beginner guide dialog from the setting screen, with the beginner_help title and the
 * fixed help page address.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.R;
import com.quavivia.driver.widget.BeginnerGuideDialog;
import com.quavivia.driver.click.DebouncedClickListener;

class NoviceHelpClickListener extends DebouncedClickListener {

    static final String NOVICE_HELP_URL = "https://api.example/driver/novice_help";

    final SettingActivity activity;

    NoviceHelpClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The dialog is added to the activity's fragment manager under the tag beginner_guide. Its
        // view button goes to NoviceHelpViewListener, which opens the page.
        new BeginnerGuideDialog.Builder(activity)
                .setTitle(activity.getString(R.string.beginner_help))
                .setUrl(NOVICE_HELP_URL)
                .setCallBack(new NoviceHelpViewListener(activity))
                .build()
                .show(activity.getSupportFragmentManager(), "beginner_guide");
    }
}
