package com.quavivia.driver.activity.im;

import android.view.View;

import com.netease.nim.uikit.api.model.session.SessionCustomization;

/**
 * Hands a click on one of the session's action-bar buttons to that button, with the chat account
 * as the session id.
 */
class OptionsButtonListener implements View.OnClickListener {
    final BaseChatActivity activity;
    final SessionCustomization.OptionsButton button;

    OptionsButtonListener(BaseChatActivity activity, SessionCustomization.OptionsButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.onClick(activity, view, activity.account);
    }
}
