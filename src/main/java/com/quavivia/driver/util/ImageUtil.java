/*
 * Converts bitmaps to PNG bytes and builds time-stamped names from image paths.
 */
package com.quavivia.driver.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtil {

    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";


    public static byte[] bitmapToBytes(Bitmap shareBitmap, boolean isRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored; the bitmap can be recycled right
        // after, because all its data is already in the byte stream.
        shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (isRecycle) {
            shareBitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 图片路径名称加时间戳
     */
    public static String appendTimestamp(String albumPath) {
        String url =null;
        if (albumPath==null){
            url = String.valueOf(System.currentTimeMillis());
        }else {
            // Milliseconds are appended with no separator, so "photo" becomes "photo" followed by
            // the current millis; a null path gives the millis alone.
            url = albumPath + System.currentTimeMillis();
        }
        return url;
    }
}
