/*
 * Keeps an in-memory map from announcement id to read flag and writes it as JSON to the driver's
 * preferences after every change. The map is loaded once at construction. mergeAnnouncements
 * replaces it with exactly the ids of a list reply, and every public method is synchronized on the
 * cache.
 */
package com.quavivia.driver.announce;

import com.google.gson.reflect.TypeToken;
import com.weltario.AppGlobals;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * 通告未读缓存: announcement id -> read flag, saved per driver under
 * UserPrefs.ANNOUNCE_UNREAD_CACHE. An id never marked read counts as unread.
 */
public class AnnouncementUnreadCache implements UnreadStore {

    private Map<Integer, Boolean> readFlags;

    public AnnouncementUnreadCache() {
        readFlags = load();
    }

    /**
     * Keeps the flags of the listed announcements and drops the ones no longer listed.
     */
    public synchronized void mergeAnnouncements(DriverService.AnnouceListResponse response) {
        Map<Integer, Boolean> merged = new HashMap<>();
        for (DriverService.AnnouceListResponse.Result.Announcement_Info info : response.getResult().getInfoList()) {
            Boolean read = readFlags.get(info.getId());
            // A null or false flag becomes false, so newly listed ids start unread; e.g. old
            // {1:true, 2:true} with list [2, 3] gives {2:true, 3:false}.
            merged.put(info.getId(), read != null && read);
        }
        readFlags = merged;
        save();
    }

    @Override
    public synchronized int getUnreadCount() {
        int count = 0;
        // Only ids in the map are counted, so an id that was never merged or set counts as unread
        // for isUnread but not here.
        for (Boolean read : readFlags.values()) {
            if (!read) {
                count++;
            }
        }
        return count;
    }

    @Override
    public synchronized void setRead(int id, Boolean read) {
        readFlags.put(id, read);
        save();
    }

    @Override
    public synchronized Boolean isUnread(int id) {
        Boolean read = readFlags.get(id);
        return read == null || !read;
    }

    private Map<Integer, Boolean> load() {
        String json = UserPrefs.getInstance().switchUser().getString(UserPrefs.ANNOUNCE_UNREAD_CACHE);
        Map<Integer, Boolean> map = json == null ? null : AppGlobals.gson.<Map<Integer, Boolean>>fromJson(json,
                new TypeToken<HashMap<Integer, Boolean>>() {
                }.getType());
        // When nothing is stored, or the JSON parses to null, an empty map is used.
        return map == null ? new HashMap<Integer, Boolean>() : map;
    }

    private void save() {
        UserPrefs.getInstance().switchUser().putString(UserPrefs.ANNOUNCE_UNREAD_CACHE, AppGlobals.gson.toJson(readFlags));
    }
}
