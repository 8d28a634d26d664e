/*
 * Keeps the note length counter in step with the note field; only onTextChanged acts, rewriting
 * the label as length over 100, e.g. "abc" shows 3/100.
 */
package com.quavivia.driver.activity.order;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

class ReportNoteWatcher implements TextWatcher {
    final OrderExceptionActivity activity;

    ReportNoteWatcher(OrderExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The 100 is only displayed here; this watcher does not cut the input.
        activity.tvNoteNumber.setText(charSequence.length() + "/100");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
