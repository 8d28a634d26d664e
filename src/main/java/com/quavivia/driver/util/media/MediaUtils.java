/*
 * Starts camera capture and gallery picking through activity intents, passes images to Luban for
 * compression, and maps image URIs to file paths for lookup and deletion. takePhoto relies on
 * getFileUri and toProviderUri to turn the target file into a URI the camera app can write to.
 * deleteFile falls back on getFilePath for URIs that are not content URIs. The class also
 * hex-encodes the MD5 of strings and encodes whole file contents through HashUtils.
 */
package com.quavivia.driver.util.media;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.weltario.BaseApplication;
import com.weltario.ToastUtils;
import com.weltario.log.Logger;
import com.quavivia.driver.R;
import com.quavivia.driver.util.HashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * 拍照、相册选图、图片压缩及相关文件工具
 */
public class MediaUtils {
    /**
     * Returns the output URI even when no camera activity is found and only the toast is shown, so
     * a returned URI does not mean a photo was taken.
     */
    public static Uri takePhoto(Activity context, int actionCode, File file) {

        Uri photoUri = MediaUtils.getFileUri(file);

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL).isEmpty()) {
            ToastUtils.showShortResId(R.string.tip_no_camera);
        } else {
            context.startActivityForResult(intent, actionCode);
        }

        return photoUri;
    }

    public static void pickImage(Activity context, int actionCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        context.startActivityForResult(intent, actionCode);
    }

    public static void compressImage(File imagePath, OnCompressListener compressionListener) {
        // Runs Luban asynchronously: files of 100 KB or less (ignoreBy counts kilobytes) and paths
        // rejected by NonGifFilter come back uncompressed, and the outcome reaches
        // compressionListener.
        Luban.with(BaseApplication.getContext())
                .load(imagePath)
                .ignoreBy(100)
                .filter(new NonGifFilter())
                .setCompressListener(compressionListener).launch();
    }

    public static void deleteFile(Uri photoUri) {
        // Content URIs go straight to the content resolver. Any other URI is mapped to a path
        // first; getFilePath returns null for schemes other than file or content, and new File
        // then throws.
        if (photoUri.toString().startsWith("content://")) {
            BaseApplication.getContext().getContentResolver().delete(photoUri, null, null);
        } else {
            File file = new File(getFilePath(BaseApplication.getContext(), photoUri));
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Hex-encodes the MD5 of the string's UTF-8 bytes at two characters per byte, giving 32
     * characters; on any exception it logs and returns an empty string.
     */
    public static String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes("UTF-8"));
            byte[] output = md.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < output.length; ++i) {
                // Masking with 0xFF turns a signed byte into 0..255, so -1 becomes 255 and gives
                // "ff"; a single digit, such as the "a" from 0x0A, is padded to "0a" below.
                String temp = Integer.toHexString(0xFF & output[i]);

                if (temp.length() == 1) {
                    builder.append("0").append(temp);
                } else {
                    builder.append(temp);
                }
            }

            return builder.toString();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        return "";
    }

    /**
     * Reads the whole file into one array sized by file.length() and returns HashUtils.encode of
     * those raw bytes; I/O errors go to the caller.
     */
    public static String fileDigest(File file) throws Exception {
        FileInputStream inputStream = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];

        inputStream.read(buffer);
        inputStream.close();

        return HashUtils.encode(buffer);
    }

    public static String getFilePath(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }

        String scheme = uri.getScheme();
        String path = null;
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Takes the DATA column from the first row; if there are no rows or no such column,
            // path stays null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }

        return path;
    }

    private static Uri getFileUri(File photoFile) {
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }

        Uri fileUri = Uri.fromFile(photoFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return toProviderUri(fileUri);
        }
        return fileUri;
    }

    private static Uri toProviderUri(Uri fileUri) {
        if (fileUri == null) {
            return null;
        }

        if ("file".equals(fileUri.getScheme())) {
            Context context = BaseApplication.getContext();
            // The authority is the package name plus ".fileprovider", and it must match a provider
            // declared in the manifest or getUriForFile throws.
            return FileProvider.getUriForFile(BaseApplication.getContext(),
                    context.getPackageName() + ".fileprovider",
                    new File(fileUri.getPath()));
        } else {
            return fileUri;
        }
    }
}
