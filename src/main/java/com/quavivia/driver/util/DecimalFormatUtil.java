/*
 * Formats integer and double amounts, scaled down by 100 or 1000, as two-decimal strings through
 * one shared DecimalFormat.
 */
package com.quavivia.driver.util;

import java.text.DecimalFormat;

public class DecimalFormatUtil {

    /**
     * The pattern keeps at least one integer digit and exactly two decimals: formatYuan(5) gives
     * "0.05" and formatYuan(1234) gives "12.34".
     */
    static DecimalFormat decimalFormat = new DecimalFormat("#####0.00");

    public static String formatYuan(int fen) {
        return decimalFormat.format(fen / 100d);
    }

    public static String formatPerThousand(int qianFenBi) {
        return decimalFormat.format(qianFenBi / 1000d);
    }


    public static String formatKilometers(double meters) {
        return decimalFormat.format(meters / 1000d);
    }
}
