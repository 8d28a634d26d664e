/*
 * Serializable holder that pairs a panel type code with that panel's content. Each panel casts the
 * content itself: a String for push and detail panels, a list of announcement infos for
 * AnnoucePanel.
 */
package com.quavivia.driver.popups;

import java.io.Serializable;

public class PopupWindowBean<T> implements Serializable {

    private int panelType;

    public void setPanelType(int panelType) {
        this.panelType = panelType;
    }

    private T contentData;

    public PopupWindowBean(int panelType) {
        this.panelType = panelType;
    }

    /**
     * Leaves panelType at 0, which no PanelType code uses.
     */
    public PopupWindowBean() {
    }

    public int getPanelType() {
        return panelType;
    }

    public void setContentData(T contentData) {
        this.contentData = contentData;
    }

    public T getContentData() {
        return contentData;
    }
}
