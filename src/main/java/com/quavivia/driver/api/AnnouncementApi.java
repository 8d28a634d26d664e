/*
 * Combines three server calls with local holders for two responses. The calls fetch the
 * announcement list, the history paged by offset and the bomb announcements. Setters store a list
 * response and a bomb response, and getters return their info entries. The interface also inherits
 * UnreadStore's methods.
 */
package com.quavivia.driver.api;

import com.weltario.controller.Return;
import com.quavivia.driver.announce.UnreadStore;
import com.quavivia.driver.proto.DriverService;

import java.util.List;

/**
 * 通告接口
 */
public interface AnnouncementApi extends UnreadStore, ApiService {

    Return<DriverService.AnnouceListResponse> getAnnounceList();

    Return<DriverService.AnnouceHistoryResponse> getAnnounceHistory(int offset);

    Return<DriverService.AnnouceBombResponse> getAnnounceBomb();


    List<DriverService.AnnouceListResponse.Result.Announcement_Info> getAnnouncementInfos();


    List<DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info> getBombInfos();

    void setBombResponse(DriverService.AnnouceBombResponse response);

    void setListResponse(DriverService.AnnouceListResponse response);

}
