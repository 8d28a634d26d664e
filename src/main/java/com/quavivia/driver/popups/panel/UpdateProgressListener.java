/*
 * Reacts to UpdateEvent statuses for a forced-upgrade progress popup by refreshing its progress
 * views or closing it. It keeps the panel, activity, popup position and view holder captured when
 * the listener was created.
 */
package com.quavivia.driver.popups.panel;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.model.event.UpdateEvent;

class UpdateProgressListener implements ForceUpgradeProgressPanel.UpdateListener {

    final ForceUpgradeProgressPanel panel;
    final MultistagePopupWindowActivity context;
    final int position;
    final ForceUpgradeProgressPanel.ViewHolder viewHolder;

    UpdateProgressListener(ForceUpgradeProgressPanel forceUpgradeProgressPanel, MultistagePopupWindowActivity temporaryPopupWindowActivity, int position, ForceUpgradeProgressPanel.ViewHolder holder) {
        this.panel = forceUpgradeProgressPanel;
        this.context = temporaryPopupWindowActivity;
        this.position = position;
        this.viewHolder = holder;
    }

    @Override // com.quavivia.driver.popups.panel.ForceUpgradeProgressPanel.UpdateListener
    public void onUpdate(UpdateEvent event) {
        // Statuses 1510 and 1513 break to the removal after the switch. Status 1511 removes the
        // popup and opens a progress panel, 1512 only refreshes the progress views, and any other
        // status does nothing.
        switch (event.getUpdateStatus()) {
            case 1510:
                break;
            case 1511:
                this.context.removePopupAt(this.position);
                this.panel.openProgressPanel(this.context);
                return;
            case 1512:
                this.viewHolder.progress.setProgress(event.getDownLoadProgress());
                // Progress is shown against a fixed total of 100. For a progress of 42, the text
                // is progressFormat filled with 42 and 100, and the percent label comes from
                // formatPercent(42, 100.0).
                this.viewHolder.progressNumber.setText(String.format(this.panel.progressFormat, Integer.valueOf(event.getDownLoadProgress()), 100));
                this.viewHolder.progressPercent.setText(this.panel.formatPercent(event.getDownLoadProgress(), 100.0d));
                return;
            case 1513:
                break;
            default:
                return;
        }
        // Only statuses 1510 and 1513 reach this line.
        this.context.removePopupAt(this.position);
    }
}
