/*
 * Shows a modal confirmation dialog with a title, a message and one button. Pressing the button
 * dismisses the dialog and then calls an optional listener. The Builder collects settings into a
 * DialogConfig, which a new fragment receives before it is shown. onCreateDialog inflates the view
 * from that config, and onResume sizes the window to 85% of the screen width. If the fragment is
 * recreated without a config, it rebuilds one from the title and message saved in
 * onSaveInstanceState.
 */
package com.quavivia.driver.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quavivia.driver.R;
import com.quavivia.driver.util.DisplayUtil;

import java.lang.reflect.Field;

public class ConfirmDialog extends DialogFragment {
    /**
     * Only the Builder path sets this field, so it is null when the system recreates the fragment
     * by itself.
     */
    private DialogConfig config;
    
    @androidx.annotation.NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On the recreate path, the context comes from the host activity. The listener cannot be
        // restored, so the button then only dismisses the dialog.
        if (config == null) {
            config = new DialogConfig();
            config.context = getActivity();
            if (savedInstanceState != null) {
                config.title = savedInstanceState.getString("config_title");
                config.message = savedInstanceState.getString("config_message");
            }
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_QRCode);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(createView());
        // Both the dialog's outside-touch flag and the fragment's setCancelable are turned off, so
        // neither a touch outside nor the back key closes it. The button is the only way out.
        setCancelable(false);
        return dialog;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two strings go into the bundle; the listener and context cannot be stored
        // there.
        if (config != null) {
            outState.putString("config_title", config.title);
            outState.putString("config_message", config.message);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // The width is recomputed on every resume. For example, a 1080 px wide screen gives 1080 ×
        // 0.85 = 918 px, and the height wraps the content.
        window.setLayout((int) (DisplayUtil.getScreenWidth() * 0.85F), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
    
    /**
     * Sets the superclass flags mDismissed=false and mShownByMe=true, then adds this fragment
     * under tag through manager.beginTransaction() and t.commitAllowingStateLoss().
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Field dismissedField = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field shownField = getClass().getSuperclass().getDeclaredField("mShownByMe");
            dismissedField.setAccessible(true);
            shownField.setAccessible(true);
            dismissedField.setBoolean(this, false);
            shownField.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction t = manager.beginTransaction();
        t.add(this, tag);
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // a case in which commit would throw.
        t.commitAllowingStateLoss();
    }
    
    /**
     * 设置config并创建dialog
     *
     * @param config configuration
     * @return dialog
     */
    private static ConfirmDialog create(DialogConfig config) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setConfig(config);
        return dialog;
    }
    
    private void setConfig(DialogConfig config) {
        this.config = config;
    }
    
    /**
     * 创建对话框View
     *
     * @return 对话框View
     */
    View createView() {
        // Inflating needs config.context, so the config must be set or rebuilt before
        // onCreateDialog calls this method.
        View dialogView = LayoutInflater.from(config.context).inflate(R.layout.dialog_confirm, null);
        TextView title = dialogView.findViewById(R.id.title);
        // An empty title or message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(config.title)) {
            title.setText(config.title);
        }
        TextView content = dialogView.findViewById(R.id.content);
        if (!TextUtils.isEmpty(config.message)) {
            content.setText(config.message);
        }
        Button gotIt = dialogView.findViewById(R.id.got_it);
        gotIt.setOnClickListener(new ConfirmDialogClickListener(this));
        return dialogView;
    }
    
    void notifyGotItAndDismiss() {
        // The dialog is dismissed before the listener runs, and a null listener simply closes it.
        dismissAllowingStateLoss();
        if (config.listener != null) {
            config.listener.onGotIt();
        }
    }
    
    /**
     * Holds everything the dialog shows. A single instance is shared by reference between the
     * Builder and the fragment.
     */
    private static class DialogConfig {
        public String title;
        public String message;
        public OnGotItListener listener;
        public Context context;
    }
    
    /**
     * Each Builder fills one DialogConfig. Calling build twice gives two dialogs that share the
     * same config object.
     */
    public static class Builder {
        DialogConfig config = new DialogConfig();
        
        public Builder(Context context) {
            config.context = context;
        }
        
        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }
        
        public Builder setMessage(String message) {
            config.message = message;
            return this;
        }
        
        public Builder setListener(OnGotItListener listener) {
            config.listener = listener;
            return this;
        }
        
        public ConfirmDialog build() {
            return ConfirmDialog.create(config);
        }
    }
    
    public interface OnGotItListener {
        void onGotIt();
    }
}
