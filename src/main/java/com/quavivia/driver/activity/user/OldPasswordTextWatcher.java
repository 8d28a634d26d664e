/*
 * Forwards every text change in its field to PasswordChangeActivity.onTextChanged with the
 * arguments unchanged. The before and after hooks do nothing. The arguments carry the new text and
 * the changed range but not the source field.
 */
package com.quavivia.driver.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

class OldPasswordTextWatcher implements TextWatcher {
    final PasswordChangeActivity_ViewBinding binding;
    final PasswordChangeActivity activity;

    OldPasswordTextWatcher(PasswordChangeActivity_ViewBinding binding, PasswordChangeActivity activity) {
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
        // Called after the text has changed: before characters at start were replaced by count new
        // ones.
        activity.onTextChanged(s, start, before, count);
    }
}
