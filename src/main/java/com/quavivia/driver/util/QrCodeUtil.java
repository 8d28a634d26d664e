/*
 * Renders text as a QR code bitmap with ZXing. Optional hints set the charset, error correction
 * and margin. QRCodeWriter produces a module matrix at the requested size, and each matrix cell is
 * copied into an ARGB pixel as either the foreground or the background color. Empty content, a
 * negative size or an encoding error gives null.
 */
package com.quavivia.driver.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {


    @Nullable
    public static Bitmap createQrCode(String content, int width, int height) {

        // Defaults are UTF-8, the highest error correction level H, no quiet-zone margin, and
        // black modules on white.
        return createQrCode(content, width, height, "UTF-8", "H", "0", Color.BLACK, Color.WHITE);

    }

    @Nullable
    public static Bitmap createQrCode(String content, int width, int height, @Nullable String character_set,
                                      @Nullable String error_correction, @Nullable String margin, @ColorInt int foregroundColor, @ColorInt int backgroundColor) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (width < 0 || height < 0) {
            return null;
        }
        try {

            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // Empty or null hint values are left out, so ZXing applies its own defaults for them.
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);// 字符转码格式设置
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);// 容错率设置
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);// 空白边距设置
            }
            /** 2.生成二维码 */
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix is requested at width by height, so its cells map one-to-one onto output
            // pixels.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 3.二维矩阵转为二维码图片 */
             int[] pixels = new int[width * height];

            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (matrix.get(j, i)) {
                        // Pixels are row-major, so row i, column j goes to i*width+j; for example,
                        // row 2, column 5 of a 200-wide image is index 405. matrix.get takes x,
                        // the column, first.
                        pixels[i * width + j] = foregroundColor;
                    } else {
                        pixels[i * width + j] = backgroundColor;
                    }
                }
            }

            Bitmap  bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
