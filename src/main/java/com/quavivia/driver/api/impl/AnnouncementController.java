package com.quavivia.driver.api.impl;

import com.weltario.controller.Return;
import com.quavivia.driver.announce.AnnouncementUnreadCache;
import com.quavivia.driver.annotation.MessageMapping;
import com.quavivia.driver.announce.placeholder.AnnounceBombEvent;
import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.UnreadNumberEvent;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DisplayUtil;
import com.quavivia.driver.websocket.message.AnnouceBombMessage;
import com.quavivia.driver.websocket.message.AnnouceHistoryMessage;
import com.quavivia.driver.websocket.message.AnnouceListMessage;
import com.quavivia.driver.websocket.message.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 通告控制器
 */
@MessageMapping({
        // BaseController requires this annotation, and onMessage stores replies only for these
        // three classes.
        AnnouceListMessage.class,
        AnnouceBombMessage.class,
        AnnouceHistoryMessage.class
})
public class AnnouncementController extends BaseController implements AnnouncementApi {

    // announceListResponse stays null until setListResponse is called. getAnnouncementInfos
    // returns an empty list until then.
    private DriverService.AnnouceListResponse announceListResponse = null;
    private List<DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info> bombInfos = null;

    private AnnouncementUnreadCache unreadStore;

    public AnnouncementController() {
        unreadStore = new AnnouncementUnreadCache();
    }

    /**
     * 获取通告
     */
    @Override
    public Return<DriverService.AnnouceListResponse> getAnnounceList() {

        //发送socket，等待消息
        DriverService.BaseRequest.Builder send = newRequestBuilder(
                DriverService.BaseRequest.RequestType.AnnouceListRequest
        );
        DriverService.AnnouceListRequest.Builder request = DriverService.AnnouceListRequest.newBuilder();
        // mobileModel carries the density bucket chosen by getMobileModel.
        request.setMobileModel(getMobileModel());
        send.setExtension(DriverService.AnnouceListRequest.request, request.build());

        //wait for response
        AnnouceListMessage result = sendAndWait(send.build(), AnnouceListMessage.class);
        // result is null when the wait timed out or failed.
        return Message.toReturn(result);
    }

    @Override
    public Return<DriverService.AnnouceBombResponse> getAnnounceBomb() {
        //发送socket，等待消息
        DriverService.BaseRequest.Builder send = newRequestBuilder(
                DriverService.BaseRequest.RequestType.AnnouceBombRequest
        );
        DriverService.AnnouceBombRequest.Builder request = DriverService.AnnouceBombRequest.newBuilder();
        request.setMobileModel(getMobileModel());
        send.setExtension(DriverService.AnnouceBombRequest.request, request.build());

        //wait for response
        AnnouceBombMessage result = sendAndWait(send.build(), AnnouceBombMessage.class);
        return Message.toReturn(result);
    }

    /**
     * 获取历史通告
     */
    @Override
    public Return<DriverService.AnnouceHistoryResponse> getAnnounceHistory(int offset) {

        //发送socket，等待消息
        DriverService.BaseRequest.Builder send = newRequestBuilder(
                DriverService.BaseRequest.RequestType.AnnouceHistoryRequest
        );
        DriverService.AnnouceHistoryRequest.Builder request = DriverService.AnnouceHistoryRequest.newBuilder();
        // offset is sent as given to select which part of the history comes back.
        request.setOffset(offset);
        request.setMobileModel(getMobileModel());
        send.setExtension(DriverService.AnnouceHistoryRequest.request, request.build());

        //wait for response
        AnnouceHistoryMessage result = sendAndWait(send.build(), AnnouceHistoryMessage.class);
        return Message.toReturn(result);
    }

    /**
     * 收到通告列表后更新未读数
     */
    @Override
    public void setListResponse(DriverService.AnnouceListResponse announceListResponse) {
        // The list is stored before the merge, so the unread count posted next reflects this
        // response.
        this.announceListResponse = announceListResponse;
        unreadStore.mergeAnnouncements(this.announceListResponse);
        postUnreadNumberEvent();
    }

    @Override
    public List<DriverService.AnnouceListResponse.Result.Announcement_Info> getAnnouncementInfos() {
        return (announceListResponse == null) ? new ArrayList<>() : announceListResponse.getResult().getInfoList();
    }

    @Override
    public void setBombResponse(DriverService.AnnouceBombResponse announceBombResponse) {
        /*筛选未读*/
        bombInfos = new ArrayList<>();
        // Keeps only unread bombs in server order. The list is rebuilt from scratch on every call.
        for (int i = 0; i < announceBombResponse.getResult().getInfoCount(); i++) {
            if (isUnread(Integer.valueOf(
                    announceBombResponse.getResult().getInfoList().get(i).getAnnounceId()
            ).intValue())) {
                bombInfos.add(
                        announceBombResponse.getResult().getInfoList().get(i)
                );
            }
        }
        // The bomb event is posted after filtering, so it sees only unread entries.
        postAnnounceBombEvent();
    }

    @Override
    public List<DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info> getBombInfos() {
        /*获取前8个*/
        if (bombInfos.size() > 8) {
            // Caps the result at the first 8. For example, 11 unread bombs return items 0 to 7 as
            // a new list.
            ArrayList<DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info> infos = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                infos.add(bombInfos.get(i));
            }
            return infos;
        } else {
            // For 8 or fewer, the stored list itself is returned, not a copy.
            return bombInfos;
        }

    }

    /**
     * 已读未读状态由unreadStore维护
     */
    @Override
    public int getUnreadCount() {
        return unreadStore.getUnreadCount();
    }

    @Override
    public void setRead(int id, Boolean read) {
        unreadStore.setRead(id, read);
        // Every read-state change reposts the unread count.
        postUnreadNumberEvent();
    }

    @Override
    public Boolean isUnread(int id) {
        return unreadStore.isUnread(id);
    }


    /**
     * 更新未读通告条数
     */
    private void postUnreadNumberEvent() {
        UnreadNumberEvent number = new UnreadNumberEvent();
        number.setType(UnreadNumberEvent.UnreadType.ANNOUCE);
        number.setUnreadNumber(unreadStore.getUnreadCount());
        // Posted directly on the calling thread, not through postEvent.
        EventBus.getDefault().post(number);
    }

    /**
     * 有未读的弹窗通告时发送事件
     */
    private void postAnnounceBombEvent() {
        // No event is posted when no unread bomb survived filtering.
        if (bombInfos.size() == 0) return;

        AnnounceBombEvent event = new AnnounceBombEvent();
        EventBus.getDefault().post(event);
    }

    private String getMobileModel() {
        // A density up to 3.0 gives "5" and above it gives "6". For example, 2.75 gives "5" and
        // 3.5 gives "6".
        if (DisplayUtil.density <= 3.0f) {
            return "5";
        } else {
            return "6";
        }
    }


}
