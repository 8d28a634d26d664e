/*
 * A dialog that inflates common_progress_dialog and binds its bar and text views. The fields are
 * package-visible so the generated binding can fill them.
 */
package com.quavivia.driver.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavivia.driver.R;

import java.text.NumberFormat;

/**
 * A download progress dialog: the bar, "done/total" in MiB and the percent, which
 * ProgressUpdateHandler redraws.
 */
public class CommonProgressDialog extends Dialog {
    ProgressBar mProgress;
    TextView mProgressNumber;
    TextView mProgressPercent;
    TextView mProgressMessage;
    /**
     * Two floats, done then total, each with two decimals: e.g. 1.5 and 12 give "1.50M/12.00M".
     */
    String mProgressNumberFormat = "%1.2fM/%2.2fM";
    NumberFormat mProgressPercentFormat = NumberFormat.getPercentInstance();

    public CommonProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_progress_dialog);
        // The binding must follow setContentView, because the views it looks up come from the
        // layout set there.
        new CommonProgressDialog_ViewBinding(this);
    }
}
