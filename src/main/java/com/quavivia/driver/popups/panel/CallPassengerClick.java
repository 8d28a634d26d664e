/*
 * Click handler behind the contact-passenger popup's call button, using the phone number shown in
 * the popup.
 */
package com.quavivia.driver.popups.panel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;

/**
 * Places the call straight away with ACTION_CALL, opening the dialer instead when the call is not
 * permitted, then closes the prompt.
 */
class CallPassengerClick extends DebouncedClickListener {
    final ContactPassengerPanel panel;
    final String contentData;
    final MultistagePopupWindowActivity activity;
    final int index;

    CallPassengerClick(ContactPassengerPanel panel, String contentData, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.contentData = contentData;
        this.activity = activity;
        this.index = index;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onDebouncedClick(View view) {
        // The number is appended to the tel: scheme unchanged, so it must already be in dialable
        // form.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contentData));
        try {
            activity.startActivity(intent);
        } catch (SecurityException e) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contentData)));
        }
        // The popup is removed whichever intent was started.
        activity.removePopupAt(index);
    }
}
