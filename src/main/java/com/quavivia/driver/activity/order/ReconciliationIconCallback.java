/*
 * Responds to Luban image compression of the reconciliation photo. It shows a counted dialog while
 * compression runs, then stores the compressed file on the activity, shows it with Glide and
 * reveals the delete button.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import com.bumptech.glide.Glide;
import com.weltario.log.Logger;
import com.quavivia.driver.util.media.MediaUtils;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class ReconciliationIconCallback implements OnCompressListener {
    final ReconciliationSubmitAcitivity activity;

    ReconciliationIconCallback(ReconciliationSubmitAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.info("icon compress start");
        // The key -1 must match the one used by both dismiss calls below, or the dialog count
        // would not balance.
        activity.showCountedDialog(-1);
    }

    @Override
    public void onSuccess(File file) {
        Logger.info("icon compress sucess");
        Logger.info("icon compress size " + file.length() + "B");
        activity.dismissCountedDialog(-1);
        // The previous photo is deleted before the new file replaces it, unless compression handed
        // it back, so only one local photo is kept.
        if (!file.equals(activity.photoFile)) {
            MediaUtils.deleteFile(activity.photoUri);
        }
        // The compressed file replaces the URI as the photo record, and photoFile is what the
        // submit dialog checks.
        activity.photoUri = null;
        activity.photoFile = file;

        // The preview loads from the compressed file, not the original URI.
        Glide.with(activity)
                .load(activity.photoFile)
                .into(activity.icon);
        activity.deleteIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logThrowable(throwable);
        // On failure the dialog is dismissed and the previous photo fields are left as they were.
        activity.dismissCountedDialog(-1);
    }
}
