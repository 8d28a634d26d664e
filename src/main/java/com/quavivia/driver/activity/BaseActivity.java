package com.quavivia.driver.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.R;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.app.LoadingDialog;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.eventbus.EventBus;

/**
 * The base of the app's screens: it sets the layout from getLayoutId(), binds its views, puts the
 * screen's title (its label) in a title bar that its layout leaves empty and registers it on the
 * EventBus. Requests in progress show one loading dialog, counted like DatabindingDelegate's.
 */
public abstract class BaseActivity extends AppCompatActivity implements CountedDialogHost {

    private static final int DIALOG_LOADING = -1;
    private static final int DIALOG_NETWORK_DISABLED = -2;
    private static final int DIALOG_LOADING_ERROR = -3;

    /**
     * Open count per dialog id; an absent id means none open.
     */
    private final SparseIntArray dialogCounts = new SparseIntArray();
    private Unbinder unbinder;

    TextView titleBarText;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DriverApplication.getAppDelegate().attachActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (titleBarText != null && titleBarText.getText().length() == 0) {
            titleBarText.setText(getTitle());
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DriverApplication.getAppDelegate().onActivityResumed(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DriverApplication.getAppDelegate().onActivityPaused(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        DriverApplication.getAppDelegate().onActivityDestroyed(this);
        super.onDestroy();
    }

    /**
     * Builds the three shared dialogs: -1 loading, -2 network disabled, -3 load error. Subclasses
     * build their own ids and hand the rest here.
     */
    @Nullable
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        if (id == DIALOG_LOADING) {
            LoadingDialog loadingDialog = new LoadingDialog(this);
            // A dialog the user closes no longer counts, so the next start shows it again.
            loadingDialog.setOnDismissListener(dialog -> dialogCounts.delete(id));
            return loadingDialog;
        } else if (id == DIALOG_NETWORK_DISABLED || id == DIALOG_LOADING_ERROR) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setTitle(id == DIALOG_NETWORK_DISABLED ? R.string.dialog_title_network_disabled
                    : R.string.loading_error_please_try_again);
            builder.setButton(CommonAlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok));
            return builder.create();
        }
        return null;
    }

    /**
     * Some hosts (Robolectric) build managed dialogs through this older form only; it hands on to
     * the form above, which subclasses override.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        return onCreateDialog(id, null);
    }

    /**
     * Shows the dialog built for this id, e.g. a retry dialog a subclass builds.
     */
    public void handleError(int id) {
        if (!isFinishing()) {
            showDialog(id);
        }
    }

    /**
     * The task id is the dialog id, as in BaseDatabindingActivity. The dialog opens on the first
     * start and closes when the last one stops.
     */
    @Override
    public void showCountedDialog(int taskId) {
        int count = dialogCounts.get(taskId);
        if (count == 0 && !isFinishing()) {
            // An id that no dialog is built for is not counted, so no dismiss is asked for it.
            if (!showDialog(taskId, null)) {
                return;
            }
        }
        dialogCounts.put(taskId, count + 1);
    }

    @Override
    public void dismissCountedDialog(int taskId) {
        int count = dialogCounts.get(taskId);
        if (count <= 0) {
            return;
        }
        if (count == 1) {
            dialogCounts.delete(taskId);
            if (!isFinishing()) {
                dismissDialog(taskId);
            }
        } else {
            dialogCounts.put(taskId, count - 1);
        }
    }

    public void showProgress(int taskId) {
        showCountedDialog(taskId);
    }

    public void hideProgress(int taskId) {
        dismissCountedDialog(taskId);
    }

    public void onTitleBarBackIconClick() {
        ActivityNavigator.finishActivity(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPressed();
        }
        return super.onKeyUp(keyCode, event);
    }

    protected boolean handleBackPressed() {
        onTitleBarBackIconClick();
        return true;
    }

    @Override
    public void finish() {
        // Hide the keyboard while the focused view and its window token still exist.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.finish();
    }
}
