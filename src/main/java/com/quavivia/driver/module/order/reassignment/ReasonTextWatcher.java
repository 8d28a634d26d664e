/*
 * Keeps the character counter beside the reason editor current by writing the new length against a
 * fixed 100 after each change.
 */
package com.quavivia.driver.module.order.reassignment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

class ReasonTextWatcher implements TextWatcher {
    final OrderReassignmentActivity activity;

    ReasonTextWatcher(OrderReassignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: after 37 characters are typed the counter reads 37/100; the figure 100 is only
        // shown here and is not enforced.
        activity.tvReasonNumber.setText(s.length() + "/100");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
