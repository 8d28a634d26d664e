package com.quavivia.driver.activity.order;

import android.text.InputFilter;
import android.text.Spanned;

import com.weltario.ToastUtils;
import com.quavivia.driver.util.BankCardFormatter;

class ReconciliationEmojiFilter implements InputFilter {
    final ReconciliationSubmitAcitivity activity;

    ReconciliationEmojiFilter(ReconciliationSubmitAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
        // Returning "" rejects the whole inserted text, and a toast is shown.
        if (BankCardFormatter.containsEmoji(charSequence)) {
            ToastUtils.showShort("不支持输入Emoji表情符号");
            return "";
        }
        // Returning null keeps the input unchanged.
        return null;
    }
}
