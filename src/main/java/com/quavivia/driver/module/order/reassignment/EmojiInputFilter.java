/*
 * Rejects any text edit whose inserted characters contain an emoji, and shows a toast instead.
 */
package com.quavivia.driver.module.order.reassignment;

import android.text.InputFilter;
import android.text.Spanned;

import com.weltario.ToastUtils;
import com.quavivia.driver.util.BankCardFormatter;

class EmojiInputFilter implements InputFilter {
    final OrderReassignmentActivity activity;

    EmojiInputFilter(OrderReassignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (BankCardFormatter.containsEmoji(source)) {
            ToastUtils.showShort("不支持输入Emoji表情符号");
            // Returning an empty string drops the whole inserted chunk, so a paste that mixes text
            // with one emoji inserts nothing.
            return "";
        }
        // Returning null tells Android to accept the input unchanged.
        return null;
    }
}
