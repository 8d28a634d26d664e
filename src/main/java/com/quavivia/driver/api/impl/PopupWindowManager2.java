package com.quavivia.driver.api.impl;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.api.PopupApi;
import com.quavivia.driver.model.popups.SameTypeSinglePopupWindowInfo;
import com.quavivia.driver.popups.PopupWindowBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 弹窗管理: keeps the open popup window activities, newest last.
 */
public class PopupWindowManager2 implements PopupApi {

    private final List<MultistagePopupWindowActivity> activities = new ArrayList<>();

    /**
     * True while a popup window is showing.
     */
    private boolean popupEnabled;

    @Override
    public synchronized void addPopup(MultistagePopupWindowActivity activity) {
        activities.remove(activity);
        activities.add(activity);
        popupEnabled = true;
    }

    @Override
    public synchronized void removePopup(MultistagePopupWindowActivity activity) {
        activities.remove(activity);
        popupEnabled = !activities.isEmpty();
    }

    @Override
    public synchronized boolean isPopupEnabled() {
        return popupEnabled;
    }

    @Override
    public synchronized void setPopupEnabled(boolean enabled) {
        popupEnabled = enabled;
    }

    /**
     * The popups of one panel type in every open popup activity: position -> content data.
     */
    @Override
    public synchronized List<SameTypeSinglePopupWindowInfo> getSameTypePopups(int type) {
        List<SameTypeSinglePopupWindowInfo> infos = new ArrayList<>();
        for (int i = 0; i < activities.size(); i++) {
            MultistagePopupWindowActivity activity = activities.get(i);
            // Highest position first, so that removing them one by one by key leaves the lower
            // positions in place.
            Map<Integer, Object> datas = new TreeMap<>(Collections.<Integer>reverseOrder());
            List<PopupWindowBean> beans = activity.getPopupWindowBeans();
            for (int position = 0; position < beans.size(); position++) {
                if (beans.get(position).getPanelType() == type) {
                    datas.put(position, beans.get(position).getContentData());
                }
            }
            if (datas.isEmpty()) {
                continue;
            }
            SameTypeSinglePopupWindowInfo info = new SameTypeSinglePopupWindowInfo();
            info.setActivity(activity);
            info.setDatas(datas);
            info.setTopOfStack(i == activities.size() - 1);
            infos.add(info);
        }
        return infos;
    }
}
