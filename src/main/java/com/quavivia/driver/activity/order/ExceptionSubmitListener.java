/*
 * Validates and sends the exception report on a debounced tap, enforcing the chosen reason's note
 * and photo rules before converting fees and joining uploaded photo names for the activity's
 * submit call.
 */
package com.quavivia.driver.activity.order;

import android.text.TextUtils;
import android.view.View;

import com.weltario.ToastUtils;
import com.quavivia.driver.click.DebouncedClickListener;

class ExceptionSubmitListener extends DebouncedClickListener {
    final OrderExceptionActivity activity;

    ExceptionSubmitListener(OrderExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {

        // With no reason selected the tap does nothing, not even a toast.
        if (activity.selectedException == null) {
            return;
        }
        String orderNote =
                activity.etOrderNote.getText().toString().trim();

        if (activity.selectedException.getNoteRequired() == 1 && TextUtils.isEmpty(orderNote)) {
            ToastUtils.showShort("请酌情填写备注说明～");
            return;
        }

        // Only photo entries (type 1) contribute, so the add slot is skipped; [A, B, add] builds
        // "A,B,".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < activity.exceptionItems.size(); i++) {
            if (activity.exceptionItems.get(i).getType() == 1) {
                builder.append(activity.exceptionItems.get(i).getPath()).append(",");
            }
        }

        if (activity.selectedException.getPhotoRequired() == 1 && TextUtils.isEmpty(builder)) {
            ToastUtils.showShort("请上传订单报备图片～");
            return;
        }

        // Fees are whole numbers scaled by 100, e.g. "12" becomes 1200; blank fields give 0, and
        // text that is not an integer makes Integer.valueOf throw.
        int highFee = !activity.etHighFee.getText().toString().trim().equals("") ?
                Integer.valueOf(activity.etHighFee.getText().toString().trim()) * 100 : 0;
        int parkFee = !activity.etParkFee.getText().toString().trim().equals("") ?
                Integer.valueOf(activity.etParkFee.getText().toString().trim()) * 100 : 0;

        String note = "";
        if (!TextUtils.isEmpty(builder)) {
            // Drops the trailing comma, so "A,B," becomes "A,B".
            note = builder.toString().substring(0, builder.toString().length() - 1);
        }
        activity.submitException(activity.orderId, highFee, parkFee, activity.selectedException.getItemId(),
                note, orderNote);
    }
}
