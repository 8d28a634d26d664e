/*
 * Sends every edit of the phone number field on to LoginActivity.onTextChanged, the same handler
 * the check-code field uses. Only the during-change hook acts, and the other two are empty.
 */
package com.quavivia.driver.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneNumberTextWatcher implements TextWatcher {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    PhoneNumberTextWatcher(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The arguments are passed on unaltered, so the activity sees the full new text in s.
        activity.onTextChanged(s, start, before, count);
    }
}
