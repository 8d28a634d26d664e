package com.quavivia.driver.util;

import android.text.TextUtils;

/**
 * Text helpers of the wallet and the fare screens: bank card masking, amounts in fen shown in
 * yuan, and the emoji check of the input filters.
 */
public class BankCardFormatter {

    private BankCardFormatter() {
    }

    /** Shows only the last four digits: "6222021234567890" gives "**** **** **** 7890". */
    public static String maskBankCard(String bankCard) {
        if (TextUtils.isEmpty(bankCard)) {
            return "";
        }
        String digits = bankCard.replace(" ", "");
        return "**** **** **** " + digits.substring(Math.max(0, digits.length() - 4));
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static String format(int fen) {
        return DecimalFormatUtil.formatYuan(fen);
    }

    public static String formatPrice(int fen) {
        return DecimalFormatUtil.formatYuan(fen);
    }

    public static String formatAmount(int fen) {
        return DecimalFormatUtil.formatYuan(fen);
    }

    /** True when the text holds a character outside the Basic Multilingual Plane or a symbol. */
    public static boolean containsEmoji(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }
}
