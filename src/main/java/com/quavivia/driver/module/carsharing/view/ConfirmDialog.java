package com.quavivia.driver.module.carsharing.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.quavivia.driver.R;

/**
 * Bottom sheet with two choices: the confirm button (share to WeChat) and the cancel button (show
 * the QR code). The listener closes the dialog; a tap outside closes it with no choice.
 */
public class ConfirmDialog extends DialogFragment {
    private Context context;
    private ConfirmDialogListener listener;

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @androidx.annotation.NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restored by the system (a rotation, a restart), it has lost what Builder gave it: close it.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createView());
        return dialog;
    }

    View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_route_share, null);
        view.findViewById(R.id.positiveButton).setOnClickListener(new ChoiceClickListener(this, true));
        view.findViewById(R.id.negativeButton).setOnClickListener(new ChoiceClickListener(this, false));
        return view;
    }

    void choose(boolean confirm) {
        if (confirm) {
            listener.onConfirm(this);
        } else {
            listener.onCancel(this);
        }
    }

    public interface ConfirmDialogListener {
        void onConfirm(ConfirmDialog dialog);

        void onCancel(ConfirmDialog dialog);
    }

    public static class Builder {
        private final ConfirmDialog dialog = new ConfirmDialog();

        public Builder(Context context) {
            dialog.context = context;
        }

        public Builder setListener(ConfirmDialogListener listener) {
            dialog.listener = listener;
            return this;
        }

        public ConfirmDialog build() {
            return dialog;
        }
    }
}
