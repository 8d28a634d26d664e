/*
 * One Robolectric test, kept alone in its class because each class gets a fresh stub server. The
 * flow is: sign in, have the server publish a popup announcement, open the main screen, and click
 * the carousel's web panel. That click must start both the web page and a detail popup; the
 * popup's web view must load the same URL, and the announcement must end up read.
 */
package com.quavivia.driver.activity.annouce;

import static com.quavivia.driver.Jobs.next;
import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.Jobs;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Popup announcements, in a class of their own: one the operator publishes stays unread on its
 * server, so every main screen this server sees opens the carousel.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnounceBombJobsTest {

    /**
     * Measures and lays out the view at 1080x1920 so that a RecyclerView binds its rows; without
     * layout, getChildAt(0) would be null.
     */
    private static <T extends View> T laidOut(T view) {
        view.measure(1080, 1920);
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    @Test
    public void unreadPopupAnnouncementOpensAsTheCarouselOnTheMainScreen() {
        StubServer server = Jobs.signIn("13800000001");
        // Takes the server's reply, splits it on spaces and parses the second word as the new
        // announcement's id.
        int id = Integer.parseInt(server.command("announce bomb 暴雨天气安全提示").split(" ")[1]);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The carousel starts only after the unread announcements arrive, so this waits until the
        // main screen has started something.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MultistagePopupWindowActivity carousel = next(MultistagePopupWindowActivity.class);
        RecyclerView panels = laidOut(carousel.findViewById(R.id.popup_list));
        View pager = laidOut(panels.getChildAt(0).findViewById(R.id.viewPager));
        // A single click starts two screens, popped below in reverse order of their start.
        pager.findViewById(R.id.container_webview).performClick();
        // the page opens, after the detail popup 1100 (the app's last start is taken first)
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1100, ((PopupWindowBean<?>) detail.getSerializableExtra("popup_window_bean")).getPanelType());
        RecyclerView detailPanels = laidOut(Robolectric.buildActivity(MultistagePopupWindowActivity.class, detail)
                .setup().get().findViewById(R.id.popup_list));
        WebView detailPage = detailPanels.getChildAt(0).findViewById(R.id.web_view);
        // The detail popup's web view loads exactly the URL that the page screen was given.
        assertEquals(web.getStringExtra("url"), shadowOf(detailPage).getLastLoadedUrl());
        // Opening the announcement marked it read, so later main screens on this server do not
        // open the carousel again.
        assertFalse(ApiRegistry.getApi(AnnouncementApi.class).isUnread(id));
    }
}
