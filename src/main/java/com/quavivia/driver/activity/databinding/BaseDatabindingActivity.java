/*
 * Base activity for screens built on a DatabindingDelegate. Each lifecycle callback, dialog
 * request, title binding and activity result goes to the delegate, which calls this activity back
 * as its ViewModelHost. Subclasses supply getViewModel, setBindingContentView and initTitleBar,
 * while initViews has an empty default. The back key, the title-bar back icon and goBack all
 * finish through ActivityNavigator, and finish hides the soft keyboard first. Counted dialogs are
 * shown and dismissed by task id through the delegate's per-id counter.
 */
package com.quavivia.driver.activity.databinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.content.CountedDialogHost;

public abstract class BaseDatabindingActivity extends AppCompatActivity
        implements DatabindingDelegate.ViewModelHost, CountedDialogHost {

    /**
     * Built in the field initializer with this activity as both activity and host, so it exists
     * before onCreate. Its onCreate calls back into the host methods, which must be ready by then.
     */
    private DatabindingDelegate delegate = new DatabindingDelegate(this, this);
    private boolean resumed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        delegate.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume and cleared after super.onPause; isActivityResumed only reads
        // it.
        resumed = true;
        delegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        delegate.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unlike the other callbacks, the delegate runs before super.onDestroy. The application
        // delegate is told and the EventBus registration is removed before the framework's own
        // teardown.
        delegate.onDestroy();
        super.onDestroy();
    }

    public boolean isActivityResumed() {
        return resumed;
    }

    public boolean isInterrupted() {
        return delegate.isInterrupted();
    }

    public Drawable getDrawable2(int drawableResId) {
        // Uses the Resources form of getDrawable that takes no theme.
        return getResources().getDrawable(drawableResId);
    }

    @Nullable
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        return delegate.createDialog(id, args);
    }

    /**
     * Some hosts (Robolectric) build managed dialogs through this older form only; it hands on to
     * the form above.
     */
    @Nullable
    @Override
    protected Dialog onCreateDialog(int id) {
        return onCreateDialog(id, null);
    }

    @Override
    public void showCountedDialog(int taskId) {
        delegate.showDialog(taskId);
    }

    @Override
    public void dismissCountedDialog(int taskId) {
        delegate.dismissDialog(taskId);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up rather than key down. handleBack returns true by default, so
        // the key is consumed and super.onKeyUp is not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    protected boolean handleBack() {
        ActivityNavigator.finishActivity(this);
        return true;
    }

    public void bindTitle(TextView titleView) {
        delegate.bindTitle(titleView);
    }

    public void goBack() {
        ActivityNavigator.finishActivity(this);
    }

    public void onTitleBarBackIconClick() {
        ActivityNavigator.finishActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish, while a focused view and its window token
        // may still be available.
        hideKeyboard();
        super.finish();
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
