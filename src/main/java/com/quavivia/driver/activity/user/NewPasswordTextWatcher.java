package com.quavivia.driver.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Same behaviour as OldPasswordTextWatcher. Both call the one activity method, and the
 * arguments alone do not identify which field fired.
 */
class NewPasswordTextWatcher implements TextWatcher {
    final PasswordChangeActivity_ViewBinding binding;
    final PasswordChangeActivity activity;

    NewPasswordTextWatcher(PasswordChangeActivity_ViewBinding binding, PasswordChangeActivity activity) {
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
