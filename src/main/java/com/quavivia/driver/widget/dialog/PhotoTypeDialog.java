/*
 * Offers two choices in an AlertDialog list: the first calls onTakePhoto and the second
 * onPickFromGallery. The context passed to the constructor is used if present, else the hosting
 * activity. build() returns the same object, so setPickerListener and build can be chained.
 */
package com.quavivia.driver.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * 选择照片来源：拍照或从相册选取
 */
public class PhotoTypeDialog extends DialogFragment {
    private Context context;
    private ImagePickerListener pickerListener;

    public PhotoTypeDialog() {
    }

    public PhotoTypeDialog(Context context) {
        this.context = context;
    }

    public PhotoTypeDialog setPickerListener(ImagePickerListener pickerListener) {
        this.pickerListener = pickerListener;
        return this;
    }

    public PhotoTypeDialog build() {
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment recreated through the empty constructor has neither context nor listener, so
        // it builds from getActivity() and taps on it do nothing.
        return new AlertDialog.Builder(context != null ? context : getActivity())
                .setItems(new String[]{"拍照", "从相册选取"}, (dialog, which) -> {
                    if (pickerListener == null) {
                        return;
                    }
                    // which is the tapped index: 0 is the first entry, and any other index counts
                    // as the second.
                    if (which == 0) {
                        pickerListener.onTakePhoto();
                    } else {
                        pickerListener.onPickFromGallery();
                    }
                })
                .create();
    }

    public interface ImagePickerListener {
        void onTakePhoto();

        void onPickFromGallery();
    }
}
