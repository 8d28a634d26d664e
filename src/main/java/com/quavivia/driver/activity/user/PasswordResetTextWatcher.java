/*
 * Relays each text change to PasswordResetActivity.onTextChanged with the same four arguments. The
 * before and after hooks are left empty. When several fields share this handler, the arguments do
 * not identify which one fired.
 */
package com.quavivia.driver.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordResetTextWatcher implements TextWatcher {
    final PasswordResetActivity_ViewBinding binding;
    final PasswordResetActivity activity;

    PasswordResetTextWatcher(PasswordResetActivity_ViewBinding binding, PasswordResetActivity activity) {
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
        // start, before and count describe the replaced span: before old characters from start
        // became count new ones.
        activity.onTextChanged(s, start, before, count);
    }
}
