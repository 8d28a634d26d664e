package com.quavivia.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.PopupApi;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.DispatchPushMsgEvent;
import com.quavivia.driver.popups.PopupWindowAdapter;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.popups.PopupWindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A see-through screen that stacks popups (panels) over the app: the last one added is on top and
 * takes the clicks and the Back key. Launching it again while it runs adds to the same stack; the
 * screen closes when its last popup is removed.
 */
public class MultistagePopupWindowActivity extends BaseActivity {

    private static final String EXTRA_BEAN = "popup_window_bean";
    private static final String EXTRA_REPLACE = "replace";

    private final List<PopupWindowBean> windowBeans = new ArrayList<>();
    private final Map<RecyclerView.ViewHolder, PopupDismissCallback> dismissCallbacks = new HashMap<>();
    private PopupWindowAdapter adapter;

    /**
     * A popup of the same panel type that is already open is replaced by this one.
     */
    public static void launch(Context context, PopupWindowBean bean) {
        start(context, bean, true);
    }

    /**
     * Adds the popup on top of any open one of its type.
     */
    public static void launchWithoutReplace(Context context, PopupWindowBean bean) {
        start(context, bean, false);
    }

    private static void start(Context context, PopupWindowBean bean, boolean replace) {
        Intent intent = new Intent(context, MultistagePopupWindowActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        intent.putExtra(EXTRA_REPLACE, replace);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_multistage_popup_window;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.popup_list);
        recyclerView.setLayoutManager(new PopupWindowManager());
        adapter = new PopupWindowAdapter(windowBeans, this);
        recyclerView.setAdapter(adapter);
        ApiRegistry.getApi(PopupApi.class).addPopup(this);
        addPopup(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        addPopup(intent);
    }

    private void addPopup(Intent intent) {
        PopupWindowBean bean = (PopupWindowBean) intent.getSerializableExtra(EXTRA_BEAN);
        if (bean == null) {
            return;
        }
        if (intent.getBooleanExtra(EXTRA_REPLACE, false)) {
            for (int i = windowBeans.size() - 1; i >= 0; i--) {
                if (windowBeans.get(i).getPanelType() == bean.getPanelType()) {
                    windowBeans.remove(i);
                }
            }
        }
        windowBeans.add(bean);
        adapter.notifyDataSetChanged();
    }

    /**
     * The open popups, bottom first.
     */
    public List<PopupWindowBean> getPopupWindowBeans() {
        return windowBeans;
    }

    public void removePopupAt(int position) {
        if (position < 0 || position >= windowBeans.size()) {
            return;
        }
        windowBeans.remove(position);
        adapter.notifyDataSetChanged();
        if (windowBeans.isEmpty()) {
            finish();
        }
    }

    public void removePopup(PopupWindowBean bean) {
        removePopupAt(windowBeans.indexOf(bean));
    }

    /**
     * The adapter hands each bound holder's dismiss request here; Back sends it to the top popup.
     */
    public void putViewHolderCallback(RecyclerView.ViewHolder holder, PopupDismissCallback callback) {
        dismissCallbacks.put(holder, callback);
    }

    @Override
    protected boolean handleBackPressed() {
        int top = windowBeans.size() - 1;
        for (Map.Entry<RecyclerView.ViewHolder, PopupDismissCallback> entry : dismissCallbacks.entrySet()) {
            if (entry.getKey().getAdapterPosition() == top) {
                entry.getValue().dismiss();
                break;
            }
        }
        return true;
    }

    /**
     * The class name of the app's screen under the popups.
     */
    public String getTopActivityName() {
        Activity activity = DriverApplication.getInstance().getTopActivityBelow(this);
        return activity == null ? "" : activity.getClass().getName();
    }

    @Override
    protected void onDestroy() {
        ApiRegistry.getApi(PopupApi.class).removePopup(this);
        EventBus.getDefault().post(new DispatchPushMsgEvent());
        super.onDestroy();
    }

    public interface PopupDismissCallback {
        void dismiss();
    }
}
