/*
 * A lazily created singleton that points BasePrefs at a separate preferences file for each driver,
 * named USER_PREFS_PREFIX plus the driver's phone. switchUser must run before any read or write,
 * because getInstance alone leaves prefs null. It reopens the file only when none is open or the
 * phone has changed.
 */
package com.quavivia.driver.util;

import android.content.Context;

import com.weltario.BaseApplication;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;

public class UserPrefs extends BasePrefs {

    public static final String DEFAULT_PHONE = "000";

    public static final String USER_PREFS_PREFIX = "preferences_user_";

    public static final String ANNOUNCE_UNREAD_CACHE = "annouceunreadcache";

    public static final String ORDER_NEW_UNREAD_CACHE = "order_new_unread_cache";

    public static final String ASSIGN_ORDER_NEW_CACHE = "assign_order_new_cache";

    public static final String ASSIGN_CACHE_DIALOG_IS_SHOW = "assign_cache_dialog_is_show";

    private static UserPrefs instance = null;

    private String currentPhone = DEFAULT_PHONE;

    private UserPrefs(){}

    public static UserPrefs getInstance() {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Compares the phone UserApi reports now with the one last used; for example, with no driver
     * info the file is preferences_user_000. It returns the singleton so calls can chain.
     */
    public UserPrefs switchUser(){
        String tmpPhone = getCurrentPhone();
        if (prefs==null || ! getCurrentPhone().equals(currentPhone) ){
            currentPhone = tmpPhone;
            prefs = BaseApplication.getContext().getSharedPreferences(USER_PREFS_PREFIX+currentPhone,
                    Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * Falls back to DEFAULT_PHONE when UserApi has no driver info, so all data written without a
     * driver shares one file.
     */
    private String getCurrentPhone(){
        UserApi userApi = ApiRegistry.getApi(UserApi.class);
        if (userApi.getDriverInfo() != null) {
            return userApi.getDriverInfo().getPhone();
        }else {
            return DEFAULT_PHONE;
        }

    }
}
