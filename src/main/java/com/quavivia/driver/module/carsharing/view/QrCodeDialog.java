package com.quavivia.driver.module.carsharing.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.quavivia.driver.R;
import com.quavivia.driver.util.QrCodeUtil;

/**
 * Shows the content (the route's share link) as a QR code for a passenger to scan; a tap outside
 * closes it.
 */
public class QrCodeDialog extends DialogFragment {
    private Context context;
    private String content;

    @androidx.annotation.NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restored by the system (a rotation, a restart), it has lost what Builder gave it: close it.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_QRCode);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createView());
        return dialog;
    }

    View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qr_code, null);
        ImageView ivQrCode = view.findViewById(R.id.iv_qr_code);
        int size = (int) (220 * context.getResources().getDisplayMetrics().density);
        ivQrCode.setImageBitmap(QrCodeUtil.createQrCode(content, size, size));
        return view;
    }

    public static class Builder {
        private final QrCodeDialog dialog = new QrCodeDialog();

        public Builder(Context context) {
            dialog.context = context;
        }

        public Builder setContent(String content) {
            dialog.content = content;
            return this;
        }

        public QrCodeDialog build() {
            return dialog;
        }
    }
}
