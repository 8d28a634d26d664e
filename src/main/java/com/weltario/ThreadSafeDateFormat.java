/*
 * A DateFormat that delegates format and parse to a SimpleDateFormat kept per thread, so one
 * instance can be shared across threads without sharing formatter state. Each thread builds its
 * formatter from the pattern and default locale on first use.
 */
package com.weltario;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ThreadSafeDateFormat extends DateFormat {
    final ThreadLocal<SimpleDateFormat> mFormatThreadLocal = new ThreadLocal<>();
    final String mPattern;

    public ThreadSafeDateFormat(String pattern) {
        mPattern = pattern;
        // Fills the inherited calendar and numberFormat fields, which base DateFormat methods such
        // as hashCode read directly.
        calendar = Calendar.getInstance(Locale.getDefault());
        numberFormat = NumberFormat.getInstance(Locale.getDefault());
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppend, FieldPosition fieldPosition) {
        return getFormat().format(date, toAppend, fieldPosition);
    }

    @Override
    public Date parse(String string, ParsePosition position) {
        return getFormat().parse(string, position);
    }

    public synchronized SimpleDateFormat getFormat() {
        SimpleDateFormat format;
        if (mFormatThreadLocal.get() == null) {
            format = new SimpleDateFormat(mPattern, Locale.getDefault());

            mFormatThreadLocal.set(format);
        } else {
            format = mFormatThreadLocal.get();
        }

        return format;
    }
}
