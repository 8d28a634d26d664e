/*
 * Handles the reply to the final reassignment submission. A map whose isOk is the string "true"
 * means success: it shows a toast, sets result code 401 and closes the activity. Any other result
 * shows the server's reason, or a generic failure toast, and keeps the form open.
 */
package com.quavivia.driver.module.order.reassignment;

import android.text.TextUtils;

import com.weltario.ToastUtils;
import com.weltario.GsonUtil;
import com.weltario.log.Logger;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

import java.util.Map;

// 提交其他信息回调
class SubmitOtherInfoCallback extends ProgressCallback {
    final OrderReassignmentActivity activity;

    SubmitOtherInfoCallback(OrderReassignmentActivity activity, CountedDialogHost listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        handleSubmitResponse((DriverService.ApplyChangeResponse) response);
    }

    public void handleSubmitResponse(DriverService.ApplyChangeResponse response) {
        String data = response.getResult().getData();
        Map<String, String> result = GsonUtil.fromJson(data, new SubmitOtherInfoToken(this).getType());
        boolean isOk = result != null && "true".equals(result.get("isOk"));
        if (isOk) {
            ToastUtils.showShort("提交成功");
            Logger.info("reassignment submit other info success");
            // 401 is the result code the calling screen receives through onActivityResult after a
            // successful submission.
            activity.setResult(401);
            ActivityNavigator.finishActivity(activity);
        } else {
            // A parse failure and a missing reason both fall back to the toast 提交失败, while the log
            // still appends the raw reason, which may be null.
            String reason = result == null ? null : result.get("reason");
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showShort("提交失败");
            } else {
                ToastUtils.showShort(reason);
            }
            Logger.info("reassignment submit other info fail" + reason);
        }
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        Logger.info("reassignment submit other info fail" + msg);
    }
}
