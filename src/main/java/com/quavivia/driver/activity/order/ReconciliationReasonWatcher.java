/*
 * Keeps the counter next to the reason field in step with the text length, shown out of 100.
 */
package com.quavivia.driver.activity.order;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

class ReconciliationReasonWatcher implements TextWatcher {
    final ReconciliationSubmitAcitivity activity;

    ReconciliationReasonWatcher(ReconciliationSubmitAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // For example, 42 characters give "42/100". This only displays the count and does not
        // limit the length.
        activity.reasonNumber.setText(charSequence.length() + "/" + 100);

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
