package com.quavivia.driver.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Behaves exactly like PhoneNumberTextWatcher. Both feed LoginActivity.onTextChanged, and the
 * arguments alone do not say which field changed.
 */
class CheckCodeTextWatcher implements TextWatcher {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    CheckCodeTextWatcher(LoginActivity_ViewBinding binding, LoginActivity activity) {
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
        activity.onTextChanged(s, start, before, count);
    }
}
