/*
 * Bridges telephony call-state changes to an ActionListener, firing it only when the phone starts
 * ringing.
 */
package com.quavivia.driver.click;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quavivia.driver.callback.ActionListener;

public class CallStateListener extends PhoneStateListener {

    private ActionListener callback;

    public CallStateListener(ActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        switch (state) {
            // Only the ringing state triggers the callback; idle and off-hook fall to the default
            // branch, and a null callback would throw here.
            case TelephonyManager.CALL_STATE_RINGING: //来电
                callback.onTriggered();
                break;
            default:
                break;
        }
    }
}
