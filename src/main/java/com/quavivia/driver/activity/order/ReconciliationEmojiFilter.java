/*
 * Rejects any typed or pasted text that contains emoji and shows a toast saying emoji input is not
 * supported.
 */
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
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole incoming source is checked, so one emoji blocks the entire pasted chunk.
        if (BankCardFormatter.containsEmoji(source)) {
            ToastUtils.showShort("不支持输入Emoji表情符号");
            // Under the InputFilter contract, returning an empty string drops the input, while
            // null accepts it unchanged.
            return "";
        }
        return null;
    }
}
