/*
 * Writes a large single-colour PNG to the cache folder and passes it to MediaUtils.compressImage.
 * It then waits for the listener's result and expects a file smaller than the original. The result
 * arrives asynchronously, so the test polls while running the main looper.
 */
package com.quavivia.driver.util.media;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import top.zibin.luban.OnCompressListener;

/** The exception and reconciliation photos are compressed by MediaUtils before they are uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MediaUtilsTest {

    @Test
    public void aPhotoIsCompressedToASmallerFile() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A 1600 × 1200 image of one colour, saved as lossless PNG at quality 100, gives a file
        // that compression can shrink.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An array slot lets the anonymous listener hand its file back to the test.
        final File[] result = new File[1];
        MediaUtils.compressImage(photo, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                result[0] = file;
            }

            @Override
            public void onError(Throwable e) {
                // Any compression error fails the test at once.
                throw new AssertionError(e);
            }
        });
        // Polls up to 100 rounds of 50 ms, about five seconds. Idling the main looper runs
        // callbacks posted to it.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(result[0]);
        // The assertion message shows both sizes if the check fails.
        assertTrue(result[0].length() + " < " + photo.length(), result[0].length() < photo.length());
    }
}
