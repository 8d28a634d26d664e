/*
 * Runs the whole app under Robolectric with native graphics: the manifest's launcher activity is
 * built first, then each start the app queues is built as it appears, while the main looper is
 * idled about every 100 ms of wall time. The last screen built counts as the top one; its visible
 * texts and those of a showing dialog go to standard output, and its window is drawn into a PNG.
 */
package com.quavivia.driver.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test (no Test suffix, so surefire skips it): the app run that Launcher starts. The
 * application comes from the manifest; the launcher activity is the manifest's MAIN/LAUNCHER one.
 * Every activity the app starts is created in turn while the main looper runs for
 * APP_RUN_SECONDS (environment, default 10); then the texts on the screen are printed and a screenshot is saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the MAIN/LAUNCHER intent within the app's own package; its activity name then
        // becomes the intent's component.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Activity top = start(launch.setClassName(app, launcher.activityInfo.name));

        String seconds = System.getenv("APP_RUN_SECONDS");
        // For example APP_RUN_SECONDS=30 gives a 30000 ms run; a non-numeric value throws
        // NumberFormatException.
        long end = System.currentTimeMillis() + 1000L * (seconds == null ? 10 : Long.parseLong(seconds));
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            // Drains every start queued in this pass; intents without a component are skipped, and
            // top becomes the last screen built.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    top = start(next);
                }
            }
            // Real time passes between passes, so the loop ends by the wall clock.
            Thread.sleep(100);
        }

        System.out.println("screen: " + top.getClass().getName());
        View root = top.getWindow().getDecorView();
        dump(root, "  ");
        // Only the most recent dialog is checked, and it is printed only if still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            dump(dialog.getWindow().getDecorView(), "  ");
        }
        // Sized from the laid-out window; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Written under the screenshot.dir system property, or target/screenshots, creating the
        // folder if needed.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "app-run.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("start: " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible attaches the window so it is laid out and can be drawn for the screenshot.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void dump(View view, String indent) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the texts print as a flat list in tree order.
                dump(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
