/*
 * Does the shared work of data-binding activities. On create it registers the activity with the
 * application delegate, observes the host's view model, has the host set its content and views,
 * and registers the activity on the EventBus. Resume, pause and destroy report to the application
 * delegate and to analytics. The view model's loading flag drives a counted loading dialog, and
 * its result map becomes a network dialog or a toast. Dialogs are managed dialogs of the activity:
 * createDialog builds them by id, and a per-id counter pairs nested show and dismiss requests,
 * with dismiss listeners reporting user dismissals back.
 */
package com.quavivia.driver.activity.databinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.weltario.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.R;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.app.LoadingDialog;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.permission.PermissionChecker;

import java.util.Map;

public class DatabindingDelegate {

    static final int NONE = 0;
    /**
     * Built-in dialog ids are negative; createDialog builds only these three and returns null for
     * any other id.
     */
    private static final int DIALOG_LOADING = -1;
    private static final int DIALOG_NETWORK_DISABLED = -2;
    private static final int DIALOG_LOADING_ERROR = -3;
    // Result code that signals an unavailable network
    private static final int ERROR_NETWORK_UNAVAILABLE = -1001;
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private AppCompatActivity activity;
    private ViewModelHost host;
    private PermissionChecker permissionChecker;
    /**
     * Maps a dialog id to its number of unmatched show requests, and an id with no entry reads as
     * 0. The dialog is shown on the first request and dismissed when the count falls back to 0.
     */
    private SparseIntArray dialogCounts = new SparseIntArray();
    /**
     * True from onPause until the next onResume; the host reads it through isInterrupted.
     */
    private boolean interrupted;

    DatabindingDelegate(AppCompatActivity activity, ViewModelHost host) {
        this.activity = activity;
        this.host = host;
        permissionChecker = new PermissionChecker(activity);
    }

    /**
     * The view model is observed before setBindingContentView, and initTitleBar and initViews run
     * after the content view is set. EventBus registration comes last.
     */
    void onCreate(@Nullable Bundle savedInstanceState) {
        DriverApplication.getAppDelegate().attachActivity(activity);
        observeViewModel(host.getViewModel());
        host.setBindingContentView();
        host.initTitleBar();
        host.initViews(savedInstanceState);
        EventBus.getDefault().register(activity);
    }

    @SuppressLint("MissingPermission")
    void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * Each dialog built here gets a dismiss listener holding its id, so a dismissal by the user
     * also lowers that id's count through onDialogDismissed.
     */
    public Dialog createDialog(int id, Bundle args) {
        if (id == DIALOG_LOADING) {
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.setOnDismissListener(new ProgressDismissListener(this, id));
            return loadingDialog;
        } else if (id == DIALOG_NETWORK_DISABLED) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
            builder.setTitle(R.string.dialog_title_network_disabled);
            builder.setButton(CommonAlertDialog.BUTTON_POSITIVE, activity.getString(android.R.string.ok));
            CommonAlertDialog dialog = builder.create();
            dialog.setOnDismissListener(new NetworkDismissListener(this, id));
            return dialog;
        } else if (id == DIALOG_LOADING_ERROR) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
            builder.setTitle(R.string.loading_error_please_try_again);
            builder.setButton(CommonAlertDialog.BUTTON_POSITIVE, activity.getString(android.R.string.ok));
            CommonAlertDialog dialog = builder.create();
            dialog.setOnDismissListener(new ErrorDismissListener(this, id));
            return dialog;
        }
        return null;
    }

    /**
     * Lowers the count by one and drops the entry at zero; a count already at 0 is left alone.
     * Example: loading shown twice gives 2, and one user dismissal leaves 1.
     */
    final void onDialogDismissed(int id) {
        int count = dialogCounts.get(id);
        if (count > 0) {
            count--;
            if (count == 0) {
                dialogCounts.delete(id);
            } else {
                dialogCounts.put(id, count);
            }
        }
    }

    /**
     * Only the first request actually shows the dialog, and later ones just add to the count.
     * Example: the first call moves 0 to 1 and shows it, the second moves 1 to 2 with no new
     * dialog. While the activity is finishing, a first request shows nothing but is still counted.
     */
    public void showDialog(int id) {
        int count = dialogCounts.get(id);
        if (count == 0 && !activity.isFinishing()) {
            // An id that no dialog is built for is not counted, so no dismiss is asked for it.
            if (!activity.showDialog(id, null)) {
                return;
            }
        }
        dialogCounts.put(id, count + 1);
    }

    /**
     * Does nothing without an outstanding request. Only the call that brings the count to 0
     * dismisses the dialog, skipped while finishing, and the entry is removed either way.
     */
    void dismissDialog(int id) {
        int count = dialogCounts.get(id);
        if (count <= 0) {
            return;
        }
        count--;
        if (count == 0) {
            if (!activity.isFinishing()) {
                activity.dismissDialog(id);
            }
            dialogCounts.delete(id);
        } else {
            dialogCounts.put(id, count);
        }
    }

    public void bindTitle(TextView titleView) {
        if (titleView != null) {
            titleView.setText(activity.getTitle());
        }
    }

    void onResume() {
        interrupted = false;
        DriverApplication.getAppDelegate().onActivityResumed(activity);
        MobclickAgent.onResume(activity);
    }

    boolean isInterrupted() {
        return interrupted;
    }

    void onPause() {
        interrupted = true;
        DriverApplication.getAppDelegate().onActivityPaused(activity);
        MobclickAgent.onPause(activity);
    }

    void onDestroy() {
        DriverApplication.getAppDelegate().onActivityDestroyed(activity);
        EventBus.getDefault().unregister(activity);
    }

    /**
     * A null view model means nothing is observed. Both observers use the activity as their
     * lifecycle owner.
     */
    private <VM extends ObservableViewModel> void observeViewModel(final VM viewModel) {
        if (viewModel == null) {
            return;
        }
        final DatabindingDelegate self = this;
        viewModel.getLoading().observe(activity, loading -> self.onLoadingChanged(loading));
        viewModel.getResult().observe(activity, map -> self.onResultReceived(map));
    }

    /**
     * A null value is ignored. True adds one loading request and false removes one, so each true
     * needs a matching false.
     */
    private void onLoadingChanged(Boolean loading) {
        if (loading == null) {
            return;
        }
        if (loading) {
            showDialog(DIALOG_LOADING);
        } else {
            dismissDialog(DIALOG_LOADING);
        }
    }

    /**
     * The code value must be a decimal string, since Integer.parseInt throws on a missing or
     * non-numeric code. The network code opens the network dialog and shows no toast; any other
     * code toasts msg only when it is non-empty.
     */
    private void onResultReceived(Map map) {
        int code = Integer.parseInt((String) map.get("code"));
        String msg = (String) map.get("msg");
        if (code == ERROR_NETWORK_UNAVAILABLE) {
            showDialog(DIALOG_NETWORK_DISABLED);
        } else if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Implemented by the activity; onCreate calls getViewModel, setBindingContentView,
     * initTitleBar and initViews in that order.
     */
    public interface ViewModelHost<VM extends ObservableViewModel> {

        void initViews(Bundle savedInstanceState);

        void setBindingContentView();

        void initTitleBar();

        VM getViewModel();
    }
}
