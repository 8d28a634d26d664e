/*
 * Maps a PanelType code to the PanelHandler that creates, binds, recycles and handles clicks for
 * that kind of popup. The adapter and ItemCallback call getPanel again on every create, bind,
 * recycle and dismiss. The handler that bound a holder is therefore a different object from the
 * one that later recycles or dismisses it. No state kept in a handler's own fields carries over
 * between these calls.
 */
package com.quavivia.driver.popups;

import com.quavivia.driver.popups.panel.AnnouceDetailPanel;
import com.quavivia.driver.popups.panel.AnnoucePanel;
import com.quavivia.driver.popups.panel.AppUpdatePanel;
import com.quavivia.driver.popups.panel.CancelOrderPushPanel;
import com.quavivia.driver.popups.panel.ContactPassengerPanel;
import com.quavivia.driver.popups.panel.CrmAssignedPanel;
import com.quavivia.driver.popups.panel.DownloadFailPanel;
import com.quavivia.driver.popups.panel.DutyOffPanel;
import com.quavivia.driver.popups.panel.ForceUpgradeProgressPanel;
import com.quavivia.driver.popups.panel.LogoutPanel;
import com.quavivia.driver.popups.panel.OpenSystemAssignmentPanel;
import com.quavivia.driver.popups.panel.OrderReceivedPanel;
import com.quavivia.driver.popups.panel.PassengerRecommendedRoutePanel;
import com.quavivia.driver.popups.panel.ReassignmentPushPanel;
import com.quavivia.driver.popups.panel.SystemAssignmentPanel;
import com.quavivia.driver.popups.panel.UpgradePanel;

public class PanelFactory {

    /**
     * These slots are private and no code in this class assigns them. Each stays null, so every
     * lookup below takes the constructor branch.
     */
    private static PanelHandler annoucePanel;
    private static PanelHandler annouceDetailPanel;
    private static PanelHandler orderReceivedPanel;
    private static PanelHandler cancelOrderPushPanel;
    private static PanelHandler passengerRecommendedRoutePanel;
    private static PanelHandler reassignmentPushPanel;
    private static PanelHandler panel1400;
    private static PanelHandler panel1450;
    private static PanelHandler panel1500;
    private static PanelHandler systemAssignmentPanel;
    private static PanelHandler crmAssignedPanel;
    private static PanelHandler panel1600;
    private static PanelHandler panel1650;
    private static PanelHandler panel1700;
    private static PanelHandler forceUpgradeProgressPanel;
    private static PanelHandler panel1800;

    /**
     * Private constructor: the class is used only through its static method.
     */
    private PanelFactory() {
    }

    /**
     * Returns the handler for panelType, or null when no case matches. For example, 1150 gives a
     * new OrderReceivedPanel, while TYPE_1850 has no case and yields null.
     */
    public static PanelHandler getPanel(int panelType) {

        switch (panelType) {
            case PanelType.TYPE_ANNOUCE:
                return annoucePanel == null ? new AnnoucePanel() : annoucePanel;
            case PanelType.TYPE_ANNOUCE_DETAIL:
                return annouceDetailPanel == null ? new AnnouceDetailPanel() : annouceDetailPanel;
            case PanelType.TYPE_ORDER_RECEIVED:
                return orderReceivedPanel == null ? new OrderReceivedPanel() : orderReceivedPanel;
            case PanelType.TYPE_CANCEL_ORDER_PUSH:
                return cancelOrderPushPanel == null ? new CancelOrderPushPanel() : cancelOrderPushPanel;
            case PanelType.TYPE_PASSENGER_RECOMMENDED_ROUTE:
                return passengerRecommendedRoutePanel == null ? new PassengerRecommendedRoutePanel() : passengerRecommendedRoutePanel;
            case PanelType.TYPE_REASSIGNMENT_PUSH:
                return reassignmentPushPanel == null ? new ReassignmentPushPanel() : reassignmentPushPanel;
            // The numbered codes map to concrete panels: 1400 to ContactPassengerPanel, 1450 to
            // DutyOffPanel, 1500 to LogoutPanel, 1600 to OpenSystemAssignmentPanel, 1650 to
            // AppUpdatePanel, 1700 to UpgradePanel and 1800 to DownloadFailPanel.
            case PanelType.TYPE_1400:
                return panel1400 == null ? new ContactPassengerPanel() : panel1400;
            case PanelType.TYPE_1450:
                return panel1450 == null ? new DutyOffPanel() : panel1450;
            case PanelType.TYPE_1500:
                return panel1500 == null ? new LogoutPanel() : panel1500;
            case PanelType.TYPE_SYSTEM_ASSIGNMENT:
                return systemAssignmentPanel == null ? new SystemAssignmentPanel() : systemAssignmentPanel;
            case PanelType.TYPE_CRM_ASSIGNED:
                return crmAssignedPanel == null ? new CrmAssignedPanel() : crmAssignedPanel;
            case PanelType.TYPE_1600:
                return panel1600 == null ? new OpenSystemAssignmentPanel() : panel1600;
            case PanelType.TYPE_1650:
                return panel1650 == null ? new AppUpdatePanel() : panel1650;
            case PanelType.TYPE_1700:
                return panel1700 == null ? new UpgradePanel() : panel1700;
            case PanelType.TYPE_FORCE_UPGRADE_PROGRESS:
                return forceUpgradeProgressPanel == null ? new ForceUpgradeProgressPanel() : forceUpgradeProgressPanel;
            case PanelType.TYPE_1800:
                return panel1800 == null ? new DownloadFailPanel() : panel1800;
        }
        // Reached for 0, the default panelType of a bean made with the no-arg constructor, and for
        // any code missing above.
        return null;
    }
}
