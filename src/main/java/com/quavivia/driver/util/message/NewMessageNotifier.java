/*
 * Queues a new-message sound on the shared MediaQueuePlayer, but only when there is no current
 * order or its status code is below the in-service code. While navigationFlag is set the sound is
 * always queued; otherwise it is skipped when ChatActivity is the top activity.
 */
package com.quavivia.driver.util.message;

import android.app.ActivityManager;
import android.content.Context;

import com.quavivia.driver.OrderConstants;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.util.MediaQueuePlayer;

import java.util.List;

public class NewMessageNotifier {

    public static void notifyIfBackground(Context context) {
         if(!isServiceOnline()) {
            playNewMessageSound(context);
         }
    }

    private static void playNewMessageSound(Context context) {
        //导航中时直接加入播放队列
        if (OrderConstants.navigationFlag) {
            // Both branches queue the same MediaPlayerInfo; only the chat-screen check differs.
            MediaQueuePlayer.getInstance().enqueue(new MediaPlayerInfo(2, "have_new_message.mp3", 1, ""));
        } else if (!isInChatActivity(context)) {//不在聊天界面时才播放声音
            MediaQueuePlayer.getInstance().enqueue(new MediaPlayerInfo(2, "have_new_message.mp3", 1, ""));
        }
    }

    private static boolean isInChatActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is checked; with no task of the app's left, it is not the chat.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            String cmpNameTemp = runningTaskInfos.get(0).topActivity.toString();//获取栈顶Activity名
            // Matches by substring of the top component's string form, so the check is on the
            // class name text.
            if (cmpNameTemp.contains("com.quavivia.driver.activity.im.ChatActivity")) {//判断是否在专用ChatActivity
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when an order exists and its status is at least the in-service code; no
     * order means false, so the sound may play.
     */
    private static boolean isServiceOnline() {
        CurrentOrderApi currentOrderApi = ApiRegistry.getApi(CurrentOrderApi.class);
        if (currentOrderApi.getOrderInfo() != null) {
            if (currentOrderApi.getOrderInfo().getStatus() < ServiceStatus.SERVICE_STATUS_IN_SERVICE.getCode()) {
                return false;
            }
            return true;
        }
        return false;
    }
}
