/*
 * Answers the photo-source dialog: the camera path records a target file and its Uri on the
 * activity for the later compress step, while the gallery path just starts the picker with request
 * code 201.
 */
package com.quavivia.driver.activity.order;

import android.os.Environment;

import com.quavivia.driver.util.media.MediaUtils;
import com.quavivia.driver.widget.dialog.PhotoTypeDialog;

import java.io.File;

class ExceptionPhotoPickerListener implements PhotoTypeDialog.ImagePickerListener {
    final OrderExceptionActivity activity;

    ExceptionPhotoPickerListener(OrderExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTakePhoto() {
        // Named by the current milliseconds under external storage's /temp/ folder.
        activity.photoFile = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        activity.photoUri = MediaUtils.takePhoto(activity, 200, activity.photoFile);
    }

    @Override
    public void onPickFromGallery() {
        MediaUtils.pickImage(activity, 201);
    }
}
