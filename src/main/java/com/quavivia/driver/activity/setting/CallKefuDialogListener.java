/*
 * Handles the buttons of the cancel-account dialog. The positive button places a phone call to the
 * number in the kefu_phone string resource. Any other button dismisses the dialog. A direct call
 * needs the CALL_PHONE permission, so when it is missing the listener shows why it is wanted and
 * opens PermissionActivity instead. SettingActivity.onActivityResult then places the call once
 * that screen reports the permission granted.
 */
package com.quavivia.driver.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.util.SnackbarUtil;

class CallKefuDialogListener implements DialogInterface.OnClickListener {

    /**
     * Gives access to the owning SettingActivity, whose permission checker and strings are read on
     * each press.
     */
    final CancelAccountClickListener clickListener;

    CallKefuDialogListener(CancelAccountClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {

            // Uses the activity's PermissionChecker, created in SettingActivity.onCreate; the call
            // goes ahead only when no permission in CALL_PHONE_PERMISSIONS is denied.
            boolean hasPermission = !clickListener.activity.loginUserPanelLoader.isAnyPermissionDenied(SettingActivity.CALL_PHONE_PERMISSIONS);

            if (!hasPermission) {

                SnackbarUtil.showSnackbar(
                        clickListener.activity,
                        clickListener.activity.findViewById(android.R.id.content),
                        "拨打电话：",
                        "用于可拨打电话联系客服。");

                // The request code must match the one SettingActivity.onActivityResult tests, or
                // the call is not placed after the grant.
                PermissionActivity.start(clickListener.activity, SettingActivity.CALL_PHONE_REQUEST_CODE, SettingActivity.CALL_PHONE_PERMISSIONS);

            } else {

                // ACTION_CALL dials at once without showing the dialer, which is why the
                // permission check above must pass first.
                Intent call_intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + clickListener.activity.getString(R.string.kefu_phone)));
                clickListener.activity.startActivity(call_intent);
            }

        } else
            dialog.dismiss();
    }
}
