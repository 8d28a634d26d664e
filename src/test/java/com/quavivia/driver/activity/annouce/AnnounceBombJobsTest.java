package com.quavivia.driver.activity.annouce;

import static com.quavivia.driver.Jobs.next;
import static com.quavivia.driver.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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

    @Test
    public void unreadPopupAnnouncementOpensAsTheCarouselOnTheMainScreen() {
        StubServer server = Jobs.signIn("13800000001");
        int id = Integer.parseInt(server.command("announce bomb 暴雨天气安全提示").split(" ")[1]);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MultistagePopupWindowActivity carousel = next(MultistagePopupWindowActivity.class);
        RecyclerView panels = carousel.findViewById(R.id.popup_list);
        panels.measure(1080, 1920);
        panels.layout(0, 0, 1080, 1920);
        View page = panels.getChildAt(0).findViewById(R.id.viewPager);
        page.measure(1080, 1920);
        page.layout(0, 0, 1080, 1920);
        page.findViewById(R.id.container_webview).performClick();
        // the page opens, after the detail popup 1100 (the app's last start is taken first)
        assertEquals(WebViewActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1100, ((PopupWindowBean<?>) detail.getSerializableExtra("popup_window_bean")).getPanelType());
        assertFalse(ApiRegistry.getApi(AnnouncementApi.class).isUnread(id));
    }
}
