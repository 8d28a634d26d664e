/*
 * Keeps a collection of MultistagePopupWindowActivity instances through add and remove, a popup
 * enabled flag, and a lookup of popup info entries by type.
 */
package com.quavivia.driver.api;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.model.popups.SameTypeSinglePopupWindowInfo;

import java.util.List;

/**
 * 管理弹窗
 */

public interface PopupApi extends ApiService {

    void addPopup(MultistagePopupWindowActivity activity);

    void removePopup(MultistagePopupWindowActivity activity);

    boolean isPopupEnabled();

    void setPopupEnabled(boolean enabled);

    List<SameTypeSinglePopupWindowInfo> getSameTypePopups(int type);

}
