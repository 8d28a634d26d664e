/*
 * Holds two nullable navigation preference codes, route type and car-heading type, set through the
 * constructor or setters.
 */
package com.quavivia.driver.model;

public class NavigationSettingInfo {

    private Integer navigationRoutsType;

    private Integer carHeadForwardType;

    /**
     * Leaves both codes null until they are set.
     */
    public NavigationSettingInfo() {
    }

    public NavigationSettingInfo(Integer navigationRoutsType, Integer carHeadForwardType) {
        this.navigationRoutsType = navigationRoutsType;
        this.carHeadForwardType = carHeadForwardType;
    }

    public Integer getNavigationRoutsType() {
        return navigationRoutsType;
    }

    /**
     * Writes the same field that getNavigationRoutsType reads.
     */
    public void setNavaigationRoutsType(Integer navigationRoutsType) {
        this.navigationRoutsType = navigationRoutsType;
    }

    public Integer getCarHeadForwardType() {
        return carHeadForwardType;
    }

    public void setCarHeadForwardType(Integer carHeadForwardType) {
        this.carHeadForwardType = carHeadForwardType;
    }
}
