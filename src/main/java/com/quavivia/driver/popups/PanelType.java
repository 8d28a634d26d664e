/*
 * Integer codes for each popup kind. They are stored in PopupWindowBean and returned as
 * RecyclerView view types, so each code must be unique and have a case in PanelFactory.getPanel.
 */
package com.quavivia.driver.popups;

public class PanelType {
    /**
     * 调度信息公告牌
     */
    public static final int TYPE_ANNOUCE = 1050;
    /**
     * 调度信息公告牌详情
     */
    public static final int TYPE_ANNOUCE_DETAIL = 1100;
    /**
     * 推送订单弹出框
     */
    public static final int TYPE_ORDER_RECEIVED = 1150;
    /**
     * 取消订单通知推送弹出框
     */
    public static final int TYPE_CANCEL_ORDER_PUSH = 1200;
    /**
     * 乘客选择推荐路线
     */
    public static final int TYPE_PASSENGER_RECOMMENDED_ROUTE = 1250;
    /**
     * 改派通知推送
     */
    public static final int TYPE_REASSIGNMENT_PUSH = 1275;
    /**
     * The numbered codes have no description here; PanelFactory shows which panel class each one
     * maps to.
     */
    public final static int TYPE_1400 = 1400;
    public static final int TYPE_1450 = 1450;
    public static final int TYPE_1500 = 1500;
    /**
     * 系统分单弹框
     */
    public static final int TYPE_SYSTEM_ASSIGNMENT = 1550;
    /**
     * CRM分单
     */
    public static final int TYPE_CRM_ASSIGNED = 1560;
    public static final int TYPE_1600 = 1600;
    public static final int TYPE_1650 = 1650;
    public final static int TYPE_1700 = 1700;
    /**
     * 强制升级进度条
     */
    public static final int TYPE_FORCE_UPGRADE_PROGRESS = 1750;
    public final static int TYPE_1800 = 1800;
    /**
     * PanelFactory.getPanel has no case for this code, so it returns null for a bean of this type.
     */
    public final static int TYPE_1850 = 1850;
}
