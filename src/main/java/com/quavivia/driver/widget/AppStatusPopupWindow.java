/*
 * Shows a drop-down panel reporting whether the API websocket connection is up. When the user is
 * on duty, it also reports whether the location-upload connection is open and when locations were
 * last uploaded. The popup and its bound views are built lazily on the first show and reused
 * afterwards. refresh reads the current state and rewrites the icons, texts and tip; before the
 * popup exists it changes nothing. show builds, refreshes and then displays, so the panel opens
 * with current data, and callers may call refresh again while it is open.
 */
package com.quavivia.driver.widget;

import android.app.Activity;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.R;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;
import com.quavivia.driver.util.DensityUtil;
import com.quavivia.driver.websocket.WebSocketManager;

import java.text.SimpleDateFormat;

public class AppStatusPopupWindow {

    /**
     * Shared by every instance; updateLbsStatus uses it to render the last upload time.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @BindView(R.id.api_conn_status_icon)
    protected ImageView apiConnStatusIconView;

    @BindView(R.id.api_connection_status_desc)
    protected TextView apiConnStatusView;

    @BindView(R.id.lbs_conn_status_container)
    protected View lbsConnStatusContainer;

    @BindView(R.id.lbs_conn_status_icon)
    protected ImageView lbsConnStatusIconView;

    @BindView(R.id.lbs_conn_status_desc)
    protected TextView lbsConnStatusView;

    @BindView(R.id.location_upload_timestamp)
    protected TextView locationUploadTimestampView;

    @BindView(R.id.tips)
    protected TextView tipView;

    /**
     * Null until the first show; each update method checks it because the bound views exist only
     * after ensurePopupWindow has run.
     */
    protected PopupWindow popupWindow;

    private UserApi lbsConnection = ApiRegistry.getApi(UserApi.class);

    private WebSocketManager apiConnection = WebSocketManager.getInstance();

    private Activity activity;

    public AppStatusPopupWindow(Activity activity) {
        this.activity = activity;
    }

    public void show(View anchor, int x, int y) {
        PopupWindow popupWindow = ensurePopupWindow();
        // Refreshing before showing keeps the panel from appearing with the layout's default
        // texts.
        refresh();
        popupWindow.showAsDropDown(anchor, x, y);
    }

    private void updateApiStatus() {
        if (popupWindow != null) {
            // The API row depends only on the websocket manager's connection flag.
            if (apiConnection.isConnected()) {// 正常
                apiConnStatusIconView.setImageResource(R.drawable.connection_status_ok);
                apiConnStatusView.setText(R.string.api_connection_status_ok);
            } else {
                apiConnStatusIconView.setImageResource(R.drawable.connection_status_failed);
                apiConnStatusView.setText(R.string.api_connection_status_failed);
            }
        }
    }

    private void updateLbsStatus() {
        if (popupWindow != null) {
            // Off duty, the location rows are hidden, so the upload state is not shown at all.
            if (lbsConnection.isOnDuty()) {
                lbsConnStatusContainer.setVisibility(View.VISIBLE);
                if (UploadLocationsUtils.isWebSocketOpened()) {// 上传连接正常
                    lbsConnStatusView.setText(R.string.lbs_connection_status_ok);
                    lbsConnStatusIconView.setImageResource(R.drawable.connection_status_ok);
                } else {
                    lbsConnStatusView.setText(R.string.lbs_connection_status_failed);
                    lbsConnStatusIconView.setImageResource(R.drawable.connection_status_failed);
                }
                locationUploadTimestampView.setVisibility(View.VISIBLE);
                long lastUploadTimestamp = UploadLocationsUtils.getLastUploadTime();
                // A timestamp of 0 is treated as no upload yet and shows the dedicated none text.
                if (lastUploadTimestamp != 0) {
                    locationUploadTimestampView.setText(getFormattedString(
                            R.string.location_upload_timestamp,
                            TIME_FORMAT.format(lastUploadTimestamp)));
                } else {
                    locationUploadTimestampView
                            .setText(getString(R.string.location_upload_timestamp_none));
                }
            } else {
                lbsConnStatusContainer.setVisibility(View.GONE);
                locationUploadTimestampView.setVisibility(View.GONE);
            }
        }
    }

    private String getString(int resId) {
        return activity.getString(resId);
    }

    private String getFormattedString(int resId, String param) {
        return activity.getString(resId, param);
    }

    /**
     * On duty, the tip appears if either connection is down. Off duty, only the API connection
     * matters, and a different message string is used.
     */
    private void updateTipView() {
        if (popupWindow != null) {
            if (lbsConnection.isOnDuty()) {
                if (apiConnection.isConnected() && UploadLocationsUtils.isWebSocketOpened()) {
                    tipView.setVisibility(View.GONE);
                } else {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText(R.string.all_connection_status_error_tips);
                }
            } else {
                if (!apiConnection.isConnected()) {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText(R.string.connection_status_error_tips);
                } else {
                    tipView.setVisibility(View.GONE);
                }
            }
        }
    }

    private PopupWindow ensurePopupWindow() {
        if (popupWindow == null) {
            View view = createContentView();
            Point size = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            // The width is the screen width less twice DensityUtil.dpToPx(15); for example, if
            // that returns 45 on a 1080-pixel-wide screen, the width is 990. The last argument
            // makes the popup focusable.
            PopupWindow popupWindow = new PopupWindow(view,
                    size.x - DensityUtil.dpToPx(15) * 2, LayoutParams.WRAP_CONTENT, true);
            // With a background set and outside touches enabled, a touch outside the popup
            // dismisses it.
            popupWindow.setBackgroundDrawable(
                    activity.getResources().getDrawable(R.drawable.popup_window_bg));
            popupWindow.setOutsideTouchable(true);
            this.popupWindow = popupWindow;
        }
        return this.popupWindow;
    }

    /**
     * 创建弹出页面View
     */
    private View createContentView() {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.app_status_popup_view, null);
        // Fills the @BindView fields from this layout; every update method depends on it having
        // run.
        ButterKnife.bind(this, view);
        return view;
    }

    public void dismiss() {
        // Must only be called after show has built the popup, since the field is used without a
        // null check.
        popupWindow.dismiss();
    }

    public void refresh() {
        // Runs the API row, then the location rows, then the tip, which combines both connection
        // states.
        updateApiStatus();
        updateLbsStatus();
        updateTipView();
    }
}
