/*
 * Binds the four progress views of a CommonProgressDialog by ID into its fields and clears them
 * again in unbind. Each lookup fails with an exception naming the field when the view is missing
 * or has the wrong type.
 */
package com.quavivia.driver.app;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class CommonProgressDialog_ViewBinding implements Unbinder {
    private CommonProgressDialog target;

    @UiThread
    public CommonProgressDialog_ViewBinding(CommonProgressDialog target) {
        // Without an explicit source, the views are looked up in the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonProgressDialog_ViewBinding(CommonProgressDialog target, View source) {
        this.target = target;

        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mProgressNumber = Utils.findRequiredViewAsType(source, R.id.progress_number, "field 'mProgressNumber'", TextView.class);
        target.mProgressPercent = Utils.findRequiredViewAsType(source, R.id.progress_percent, "field 'mProgressPercent'", TextView.class);
        target.mProgressMessage = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'mProgressMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonProgressDialog target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.mProgress = null;
        target.mProgressNumber = null;
        target.mProgressPercent = null;
        target.mProgressMessage = null;
    }
}
