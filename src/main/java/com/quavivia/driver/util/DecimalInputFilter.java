/*
 * Restricts input to non-negative decimal numbers no greater than maxValue, with at most
 * decimalDigits digits after the point. Android calls filter for each edit with the incoming text
 * and the current content. Returning an empty string drops the edit, returning the replaced span
 * keeps the old text, and returning the source text accepts it.
 */
package com.quavivia.driver.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    private static final String DOT = ".";
    private static final String ZERO = "0";
    private int maxValue = 1000;//最大值
    private int decimalDigits = 2;//小数位宽度

    Pattern pattern;

    /**
     * A non-positive maxValue keeps 1000, and a negative decimalDigits keeps 2.
     */
    public DecimalInputFilter(int maxValue, int decimalDigits) {
        // Matches only digits and dots, so pasted text containing anything else is rejected as a
        // whole.
        pattern = Pattern.compile("([0-9]|\\.)*");
        if (maxValue > 0) {
            this.maxValue = maxValue;
        }
        if (decimalDigits >= 0) {
            this.decimalDigits = decimalDigits;
        }
    }


    //source：输入的内容
    //start：开始的位置0
    //end:输入内容的长度(删除时是0)
    //dest：原来的内容
    //dstart：光标的位置
    //dend：光标的终点位置
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        //不允许输入小数点
        if (decimalDigits == 0 && DOT.equals(sourceText)) {
            return "";
        }
        Matcher matcher = pattern.matcher(source);

        if (destText.contains(DOT)) {
            //判断源字符串合法性
            if (!matcher.matches()) {
                return "";
            }
            //已经有小数点
            if (DOT.equals(sourceText)) {
                return "";
            }
            // Counts the digits already after the point up to the edit end. For example, dest
            // "3.12" with the cursor at the end gives 4-1=3, which exceeds 2 and rejects the new
            // digit, while "3.1" gives 2 and is accepted.
            int len=dend-destText.indexOf(DOT);
            if (len>decimalDigits) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            //判断源字符串合法性
            if (!matcher.matches()) {
                return "";
            }
            //第一次输入小数点
            if (DOT.equals(sourceText) && TextUtils.isEmpty(destText)) {
                return "";
            }


            //如果第一位就是0
            if (ZERO.equals(sourceText) && TextUtils.isEmpty(destText)) {
                // A leading zero typed into empty text is accepted as is.
                return ZERO;
            }
        }
        // Builds the text as it would read after the edit and checks it as a number; for example,
        // with maxValue 1000, typing 9 after "999" gives 9999 and is refused.
        String result=destText.substring(0, dstart)+sourceText+destText.substring(dend);
        double value;
        try {
            value = Double.parseDouble(result);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart,dend);
        }
        if (value>maxValue){
            return dest.subSequence(dstart,dend);
        }
        return dest.subSequence(dstart,dend)+sourceText;
    }
}
