/*
 * Shows recent log lines in a TextView, each prefixed by a blue time stamp. addEntry keeps at most
 * five lines and redraws. Every redraw schedules a TrimLogTask, which drops the oldest line after
 * three seconds and redraws again, so an idle panel empties by one line every three seconds.
 */
package com.weltario.log;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.weltario.AppGlobals;
import com.weltario.AppResources;
import com.weltario.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LogPanel {
    TextView textView;
    List<String> lines;
    TrimLogTask trimTask;
    static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");

    public LogPanel() {
        lines = Lists.newLinkedList();
        // The root of the inflated AppResources.ViewIds.viewIdEnd layout must be a TextView, or
        // the cast fails.
        textView = (TextView) LayoutInflater.from(BaseApplication.getInstance()).
                inflate(AppResources.ViewIds.viewIdEnd, null);
        refresh();
    }

    public View getView() {
        return textView;
    }

    void appendText(String text) {
        // The stamp is the time of the redraw, not of the entry, because refresh re-appends every
        // line.
        String time = TIME_FORMAT.format(new Date());
        SpannableStringBuilder ssb = new SpannableStringBuilder(time).
                append(" ").append(text).append("\n");
        ssb.setSpan(new ForegroundColorSpan(Color.BLUE), 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(ssb);
    }

    void addEntry(int level, String tag, String message) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(message)) {
            return;
        }
        lines.add(tag + ":" + message);
        final int MAX_LINES = 5;
        // Only one line is added per call, so removing one on reaching six keeps the cap at five.
        if (lines.size() == MAX_LINES + 1) {
            lines.remove(0);
        }

        refresh();
    }

    void refresh() {
        textView.setText("");

        for (String line : lines) {
            appendText(line);
        }

        scheduleTrim();
    }

    void scheduleTrim() {
        // Cancels the pending trim so that repeated redraws leave only one timer, reset to three
        // seconds.
        AppGlobals.HANDLER.removeCallbacks(trimTask);
        trimTask = new TrimLogTask();
        AppGlobals.HANDLER.postDelayed(trimTask, 3000);
    }

    class TrimLogTask implements Runnable {
        @Override
        public void run() {
            if (lines.isEmpty()) {
                return;
            }

            lines.remove(0);
            refresh();
        }
    }
}
