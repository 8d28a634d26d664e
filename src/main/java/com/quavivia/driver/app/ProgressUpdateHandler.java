/*
 * Handler that refreshes a CommonProgressDialog's number and percent labels from its progress bar
 * whenever a message arrives; the content of the message is not read.
 */
package com.quavivia.driver.app;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

class ProgressUpdateHandler extends Handler {

    final CommonProgressDialog dialog;

    ProgressUpdateHandler(CommonProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int progress = dialog.mProgress.getProgress();
        int max = dialog.mProgress.getMax();
        // Both values are divided by 1024 twice before formatting, so a progress of 5242880
        // becomes 5.0. The format receives progress first and max second.
        double dProgress = (double) progress / 1024 / 1024;
        double dMax = (double) max / 1024 / 1024;
        if (dialog.mProgressNumberFormat != null) {
            String format = dialog.mProgressNumberFormat;
            dialog.mProgressNumber.setText(String.format(format, dProgress, dMax));
        } else {
            dialog.mProgressNumber.setText("");
        }
        if (dialog.mProgressPercentFormat != null) {
            // The percent format receives progress/max as a fraction; for example, 512/1024 gives
            // 0.5. When max is 0, the double division gives NaN or Infinity instead of throwing.
            String format = dialog.mProgressPercentFormat.format(((double) progress) / ((double) max));
            SpannableString tmp = new SpannableString(format);
            tmp.setSpan(new StyleSpan(Typeface.BOLD),
                    0, tmp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog.mProgressPercent.setText(tmp);
        } else {
            dialog.mProgressPercent.setText("");
        }
    }
}
